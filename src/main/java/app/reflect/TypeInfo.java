package app.reflect;

import java.util.List;

public interface TypeInfo extends Element {
    Typed getClassifier();

    /**
     * Raw List: this interface does not fix the element type.
     */
    List getUpperBounds();
}
