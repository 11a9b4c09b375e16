package app.stats;

import app.annotations.Annotated;
import app.descriptors.Descriptor;
import app.descriptors.ValueParameter;

/**
 * Adds a single primary value parameter to descriptor and annotation access.
 */
public interface StatsSource extends Descriptor, Annotated {
    ValueParameter getPrimary();
}
