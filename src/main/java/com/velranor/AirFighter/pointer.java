/*
 * Pairs an Entity reference with an integer id, both set by the constructor.
 */
package com.velranor.AirFighter;

public class pointer {
	public Entity p;
	public int id;
	public pointer(Entity obj, int id) {
		this.p = obj;
		this.id = id;
	}
}
