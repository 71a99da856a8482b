/*
 * Declares an empty class with no fields or methods, so it carries no data or behaviour.
 */
package unnamed;

public class AccessTag { 

}
