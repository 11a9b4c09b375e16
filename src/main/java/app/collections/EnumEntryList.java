package app.collections;

import java.util.List;

import markers.ListBase;

/**
 * A List also marked as ListBase; it adds no members.
 */
public interface EnumEntryList
extends List,
ListBase {
}
