/*
 * Zero-argument function whose result depends on variant. With variant 0 it returns annotations
 * that carry a WARNING-level deprecation about incomplete compiler support. Any other value
 * returns the built-ins Any type. Both paths read the module's kotlinBuiltIns, so module must be
 * non-null when invoke runs.
 */
package builtins.fallback;

import annotations.AnnotationList;
import annotations.DeprecationAnnotations;
import annotations.EmptyAnnotations;

import app.util.TypefaceCompatBase;

import kotlin.jvm.functions.Function0;

import java.util.List;

public final class WarningLazyValue implements Function0 {
    // Selects which of the lazy values this instance computes.
    public final int variant;
    /**
     * Supplies kotlinBuiltIns for both variants.
     */
    public final ModuleDescriptor module;

    public WarningLazyValue(ModuleDescriptor moduleDescriptor, int variant) {
        this.variant = variant;
        this.module = moduleDescriptor;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                List singletonListOf = TypefaceCompatBase.singletonListOf(DeprecationAnnotations.create(this.module.builtIns.kotlinBuiltIns, "This member is not fully supported by Kotlin compiler, so it may be absent or have different signature in next major version", "", "WARNING"));
                if (singletonListOf.isEmpty()) {
                    return EmptyAnnotations.INSTANCE;
                }
                // The annotation list wraps the created list; an empty list would instead give the
                // shared EmptyAnnotations.
                return new AnnotationList(singletonListOf, 0);
            default:
                return this.module.builtIns.kotlinBuiltIns.getAnyType();
        }
    }
}
