#!/usr/bin/env python3
"""The kotlin-parcelize-compiler jar on Maven Central is built for the embeddable compiler, whose
IntelliJ classes live under org.jetbrains.kotlin.com.intellij; kotlin-maven-plugin runs the plain
compiler, where they are com.intellij. This rewrites the names in the jar's classes so that the
plugin can report its diagnostics. Usage: parcelize-plugin.py IN.jar OUT.jar"""
import struct, sys, zipfile

OLD, NEW = (b"org/jetbrains/kotlin/com/intellij/", b"org.jetbrains.kotlin.com.intellij."), (b"com/intellij/", b"com.intellij.")

def relocate(data):
    out = bytearray(data[:10])
    count = struct.unpack(">H", data[8:10])[0]
    i, pos = 1, 10
    while i < count:
        tag = data[pos]
        if tag == 1:
            n = struct.unpack(">H", data[pos + 1:pos + 3])[0]
            s = data[pos + 3:pos + 3 + n]
            for old, new in zip(OLD, NEW):
                s = s.replace(old, new)
            out += bytes([1]) + struct.pack(">H", len(s)) + s
            pos += 3 + n
        else:
            size = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}[tag]
            out += data[pos:pos + 1 + size]
            pos += 1 + size
            if tag in (5, 6):
                i += 1
        i += 1
    return bytes(out + data[pos:])

with zipfile.ZipFile(sys.argv[1]) as src, zipfile.ZipFile(sys.argv[2], "w", zipfile.ZIP_DEFLATED) as dst:
    for item in src.infolist():
        data = src.read(item)
        if item.filename.endswith(".class"):
            data = relocate(data)
        dst.writestr(item, data)
