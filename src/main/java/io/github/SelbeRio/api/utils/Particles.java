/*
 * Plays one fixed effect with its data value at a location, in that location's world.
 */
package io.github.SelbeRio.api.utils;

import org.bukkit.Effect;
import org.bukkit.Location;

public class Particles implements Displayable {

	int data;
	Effect effect;
	
	public Particles(Effect e, int data) {
		this.data = data;
		this.effect = e;
	}
	
	@Override
	public void display(Location loc) {
		loc.getWorld().playEffect(loc, effect, data);
	}

}
