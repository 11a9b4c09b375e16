/*
 * Feature definition named "configuration" whose createFactory builds a new ModuleLambda with
 * argument 17 on each call; INSTANCE is the shared instance.
 */
package app.remoteconfig;

import features.FeatureDefinition;

import kotlin.jvm.functions.Function1;

import modules.ModuleLambda;

public final class ConfigurationFeature implements FeatureDefinition {
    public static final ConfigurationFeature INSTANCE = new ConfigurationFeature();

    @Override
    public final String getName() {
        return "configuration";
    }

    @Override
    public final Function1 createFactory() {
        return new ModuleLambda(17);
    }
}
