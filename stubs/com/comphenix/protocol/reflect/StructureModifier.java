// Stand-in for ProtocolLib's StructureModifier: the values of one kind of field of a packet (stubs/, see README).
package com.comphenix.protocol.reflect;

import java.util.ArrayList;
import java.util.List;

public class StructureModifier<T> {

	private final List<T> values = new ArrayList<>();

	public T read(int index) {
		// Past the end, null here; ProtocolLib throws.
		return index < values.size() ? values.get(index) : null;
	}

	public StructureModifier<T> write(int index, T value) {
		while (values.size() <= index) values.add(null);
		values.set(index, value);
		return this;
	}

	public StructureModifier<T> writeSafely(int index, T value) {
		return write(index, value);
	}

	/** Every field back to its default, which is no value here. */
	public StructureModifier<T> writeDefaults() {
		values.clear();
		return this;
	}
}
