/*
 * Package-fragment provider named FallbackBuiltIns, created and initialised once in a static block
 * and shared as INSTANCE; it reports the ALL platform-dependent declaration filter.
 */
package builtins.fallback;

import builtinsbase.PackageFragmentProvider;

import platform.PlatformDependentDeclarationFilter;
import platform.PlatformDependentDeclarationFilters;

import storage.Name;

public final class FallbackBuiltInsModule extends PackageFragmentProvider {
    public static final FallbackBuiltInsModule INSTANCE;

    static {
        FallbackBuiltInsModule module = new FallbackBuiltInsModule(new Name("FallbackBuiltIns"));
        // initialize runs before INSTANCE is assigned, so code reading INSTANCE gets an already
        // set-up module.
        module.initialize();
        INSTANCE = module;
    }

    public FallbackBuiltInsModule(Name name) {
        super(name);
    }

    @Override
    public final PlatformDependentDeclarationFilter getPlatformDependentDeclarationFilter() {
        return PlatformDependentDeclarationFilters.ALL;
    }
}
