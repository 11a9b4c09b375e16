package app.collections;

import java.util.List;

import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * A List also marked as KMappedMarker; it adds no members.
 */
public interface EnumEntryList
extends List,
KMappedMarker {
}
