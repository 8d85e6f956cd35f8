#!/usr/bin/env bash
# Unpacks every AAR that Maven copied to target/aar, puts its classes into target/classes, and links
# the app's resources with the AARs' into target/resources.apk and the R classes.
set -e
cd "$(dirname "$0")"
res=(-S src/main/res)
# the 3-D Secure SDK stand-in (stubs/java) takes its drawables from the app resources
pkgs=(com.solretix.cardinalmobilesdk)
mkdir -p target/classes
for f in target/aar/*.aar; do
  d=${f%.aar}
  rm -rf "$d"; mkdir -p "$d"
  unzip -q -o "$f" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d target/classes
  if [ -d "$d/res" ]; then
    # aapt2 wrote these values; aapt reads <item type="id"> and no format on android: attributes
    find "$d/res" -name '*.xml' -path '*/values*' -exec sed -i -e 's|<id name="\([^"]*\)"[^/]*/>|<item type="id" name="\1"/>|g' -e 's|<attr format="[^"]*" name="android:|<attr name="android:|g' {} +
    find "$d/res" -name '*.xml' -path '*/layout*' -exec sed -i 's|"@id/|"@+id/|g' {} +
    res+=(-S "$d/res")
  fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  # an R class that the sources hold stays the source of that package's ids
  [ -n "$p" ] && [ ! -f "src/main/java/${p//.//}/R.java" ] && pkgs+=("$p")
done
# the banner library in the sources reads the app's resources through its own R
pkgs+=(fenteza.magil.webloyalty.com.wlsbannerlib)
# the tap-on-phone SDK and its PIN keypad read the app's resources through their own R
pkgs+=(com.zaldefen.taponphone com.zaldefen.pinonglass)
mkdir -p target/generated-sources/r target/test-classes/com/android/tools
# AARs that only the tests use (Robolectric's androidx.test) give their classes to the tests
for f in target/aar-test/*.aar; do
  if [ ! -f "target/aar/$(basename "$f")" ]; then
    unzip -q -o -p "$f" classes.jar > target/test.jar
    unzip -q -o target/test.jar -d target/test-classes
  fi
done
rm -f target/test.jar
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --non-constant-id -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J target/generated-sources/r \
  --extra-packages "$extra" -F target/resources.apk
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' "$PWD/target/resources.apk" "$PWD/src/main/AndroidManifest.xml" > target/test-classes/com/android/tools/test_config.properties
