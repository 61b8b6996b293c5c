/*
 * Supplies Converter implementations, the type ListStorage and MapStorage use to turn values into
 * strings and back. The scalar converters rely on each wrapper type's toString and parse method,
 * the String converter passes text through unchanged, and CollectionConverters wraps another
 * converter to store a whole collection as one string joined by "---".
 */
package io.github.SelbeRio.api.datastorage;

import io.github.SelbeRio.api.datastorage.ListStorage.Converter;

import java.util.ArrayList;
import java.util.Collection;

public class BasicConverters {

	public final static class BooleanConverters extends Converter<Boolean> {

		@Override
		public String toString(Boolean t) {
			return t.toString();
		}

		@Override
		public Boolean fromString(String string) {
			// Boolean.parseBoolean gives true only for "true" in any letter case, so any other
			// text becomes false.
			return Boolean.parseBoolean(string);
		}
		
	}
	
	public final static class CollectionConverters<T> extends Converter<Collection<T>>{
		
		private Converter<T> converter;

		public CollectionConverters(Converter<T> converter) {
			this.converter = converter;
		}

		@Override
		public String toString(Collection<T> t) {
			String string = "";
			for(T o : t){
				// Each element's text gets a trailing "---": ints 1 and 2 give "1---2---", and the
				// last three characters are then cut to leave "1---2". An empty collection stays
				// "".
				string += converter.toString(o) + "---";
			}
			if(string.length() > 3)
				string = string.substring(0, string.length() -3);
			return string;
		}

		@Override
		public Collection<T> fromString(String string) {
			// Every [ and ] is stripped first, so "[1---2]" parses the same as "1---2". A string
			// left empty returns an empty ArrayList instead of one element built from "".
			string = string.replaceAll("[\\[\\]]", "");
			Collection<T> coll = new ArrayList<T>();
			if(string.isEmpty())
				return coll;
			for(String str : string.split("---")){
				coll.add(converter.fromString(str));
			}
			return coll;
		}
		
	}
	
	public final static class DoubleConverters extends Converter<Double> {

		@Override
		public String toString(Double t) {
			return t.toString();
		}

		@Override
		public Double fromString(String string) {
			return Double.parseDouble(string);
		}
		
	}
	
	public final static class FloatConverters extends Converter<Float>{

		@Override
		public String toString(Float t) {
			return t.toString();
		}

		@Override
		public Float fromString(String string) {
			return Float.parseFloat(string);
		}
		
	}
	public final static class IntConverters extends Converter<Integer>{

		@Override
		public String toString(Integer t) {
			return t.toString();
		}

		@Override
		public Integer fromString(String string) {
			// Integer.parseInt, like the other numeric parsers here, throws NumberFormatException
			// on text that is not a number.
			return Integer.parseInt(string);
		}
		
	}
	
	public final static class LongConverters extends Converter<Long>{

		@Override
		public String toString(Long t) {
			return t.toString();
		}

		@Override
		public Long fromString(String string) {
			return Long.parseLong(string);
		}
		
	}
	public final static class StringConverters extends Converter<String>{

		@Override
		public String toString(String t) {
			return t;
		}

		@Override
		public String fromString(String string) {
			return string;
		}
		
	}

	
}
