package uk.co.jalmevik.b4a.circleobject;

import android.location.Location;

import anywheresoftware.b4a.BA;

@BA.Author("Alex Sample")
@BA.Version(1.00f)
@BA.ShortName("Circle")
public class Circle {

	private Location mCenter;
	private double mRadius;
	
	/**
	 * 
	 * @return The CircleObject's area in square metres
	 */
	public double Area () {
		
		// The radius is in metres. For example, a radius of 10 gives about 314.16 square metres.
		return Math.PI * mRadius * mRadius;
		
	} // end as area method
	
	/**
	 * Checks whether or not a Location is inside or on the CircleObject
	 * 
	 * @param aLocation Location object to test for containment within the CircleObject
	 * 
	 * @return True if the Location object is inside or on the CircleObject, false otherwise
	 */
	public boolean Contains (Location aLocation) {
		
		// Using <= makes a point exactly on the edge count as contained.
		return(aLocation.distanceTo(mCenter) <= mRadius);
		
	} // end as contains method
	
	/**
	 * Initializes the circle
	 * 
	 * @param Center Location of the circle center
	 * @param Radius Radius of the circle in metres
	 */
	public void Initialize(Location Center, double Radius) {
		
		// The Location is kept as given and is not copied, so later changes to it move the circle.
		mCenter = Center;
		mRadius = Radius;
				
	} // end as initialize method
	
	/**
	 * Checks whether or not the CircleObject overlaps or is tangential to another CircleObject
	 * 
	 * @param aCircle CircleObject to test for overlap with the CircleObject
	 * 
	 * @return True if CircleObjects overlap or are tangential, false otherwise
	 */
	public boolean Intersects (Circle aCircle) {
		
		// Radii of 100 and 50 with centres 150 metres apart count as intersecting, since touching
		// circles are included.
		return(mCenter.distanceTo(aCircle.mCenter) <= mRadius + aCircle.mRadius);
			
	} // end of intersects method
	
	/**
	 * 
	 * @return The CircleObject's perimeter/circumference in metres
	 */
	public double Perimeter () {

		return 2 * Math.PI * mRadius;
		
	} // end of perimeter method
	
}
