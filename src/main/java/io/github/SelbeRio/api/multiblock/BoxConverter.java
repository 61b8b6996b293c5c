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
		
		double[] list = new double[6];
		
		for (int i = 0; i < parts.length; i++) {
			list[i] = Double.parseDouble(parts[i]);
		}
		
		return new BoundingBox(list[0],
				list[1],
				list[2],
				list[3] - list[0],
				list[4] - list[1],
				list[5] - list[2]);
	}

}
