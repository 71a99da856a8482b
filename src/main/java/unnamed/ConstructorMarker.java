/*
 * Has no fields or methods; only the type itself exists.
 */
package unnamed;

public class ConstructorMarker { 

}
