/*
 * Declares an empty class with no fields or methods beyond the defaults.
 */
package ralviro.com.onsightapp.Activity;

public class GetRoadMap {}
