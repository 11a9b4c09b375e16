// Stand-in for Jetpack Compose runtime: MutableState, the root of every state name.
package androidx.compose.runtime;

public interface MutableState<T> extends State<T> {
    void setValue(T value);
}
