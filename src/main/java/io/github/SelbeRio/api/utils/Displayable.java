/*
 * Something that can be shown at a world location, such as a particle effect.
 */
package io.github.SelbeRio.api.utils;

import org.bukkit.Location;

public interface Displayable {

	void display(Location loc);
	
}
