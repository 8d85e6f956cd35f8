package sym.p;

/** Raised when the secure PIN entry is interfered with. */
public class TlvTagSet extends RuntimeException {
}
