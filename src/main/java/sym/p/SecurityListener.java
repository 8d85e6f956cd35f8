package sym.p;

/** Told of threats to the secure PIN entry. */
public interface SecurityListener {
}
