/*
 * A named list of tags, built either by copying an ItemList or by mapping a RawTagGroup's tags
 * through an IndexedMapper.
 */
package app.shape;

import app.auth.password.ListMapping;

import app.checkout.shipping.ItemList;
import app.checkout.shipping.RawTagGroup;

import java.util.ArrayList;

public final class TagGroup {

	public final String name;
	/**
	 * Initialized at declaration, so each constructor adds to an empty list owned by this
	 * instance.
	 */
	public final ArrayList items = new ArrayList();
	
	public TagGroup(String name, ItemList items) {
		this.items.addAll(items);
		this.name = name;
	}
	
	public TagGroup(RawTagGroup tagGroup) {
		name = tagGroup.name;
		var methodReferenceEncoder = new mappers.IndexedMapper(14);
		var tags = tagGroup.tags;
		items.addAll(ListMapping.map(tags, methodReferenceEncoder));
	}
}
