// Stand-in for Jetpack Compose runtime: State (declared in Java so value, getValue() and setValue() all resolve).
package androidx.compose.runtime;

public interface State<T> {
    T getValue();
}
