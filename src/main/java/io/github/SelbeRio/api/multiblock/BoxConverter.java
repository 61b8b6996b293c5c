/*
 * Serializes a JavaFX BoundingBox as six comma-separated numbers (min x, y, z, then max x, y, z).
 * It parses that text back by turning the maxima into the width, height and depth the constructor
 * expects.
 */
package io.github.SelbeRio.api.multiblock;

import io.github.SelbeRio.api.datastorage.ListStorage;

import javafx.geometry.BoundingBox;

public class BoxConverter extends ListStorage.Converter<BoundingBox> {

	@Override
	public String toString(BoundingBox box) {
		return new StringBuilder()
				.append(box.getMinX())
				.append(",")
				.append(box.getMinY())
				.append(",")
				.append(box.getMinZ())
				.append(",")
				.append(box.getMaxX())
				.append(",")
				.append(box.getMaxY())
				.append(",")
				.append(box.getMaxZ())
				.toString();
	}

	@Override
	public BoundingBox fromString(String string) {
		String[] parts = string.split(",");
		
		double[] values = new double[6];
		
		// With fewer than six parts, the remaining values stay 0.0; with more than six, this
		// throws ArrayIndexOutOfBoundsException.
		for (int i = 0; i < parts.length; i++) {
			values[i] = Double.parseDouble(parts[i]);
		}
		
		// Example: "1,2,3,4,6,8" gives a box at (1,2,3) with size 3, 4 and 5.
		return new BoundingBox(values[0],
				values[1],
				values[2],
				values[3] - values[0],
				values[4] - values[1],
				values[5] - values[2]);
	}

}
