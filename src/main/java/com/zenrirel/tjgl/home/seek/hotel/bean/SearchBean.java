/*
 * Serializable bean that declares no fields or methods.
 */
package com.zenrirel.tjgl.home.seek.hotel.bean;

import java.io.Serializable;

public class SearchBean implements Serializable {
}
