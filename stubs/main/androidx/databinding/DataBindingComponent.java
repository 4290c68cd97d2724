/*
 * Stand-in for the androidx.databinding runtime (not served by any registry here): only the
 * members that this app's generated bindings and callers use.
 */
package androidx.databinding;

/**
 * Supplies binding adapters to bindings; this app declares none.
 */
public interface DataBindingComponent {
}
