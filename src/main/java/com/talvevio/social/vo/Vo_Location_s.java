package com.talvevio.social.vo;

import android.location.Location;

/**
 * Latitude and longitude of a location; a null location throws.
 */
public class Vo_Location_s {
	private double latitude = 0;
	private double longitude = 0;

	public Vo_Location_s(Location location) {
		this.latitude = location.getLatitude();
		this.longitude = location.getLongitude();
	}
	public double getLatitude() {
		return latitude;
	}
	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}
	public double getLongitude() {
		return longitude;
	}
	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}
}
