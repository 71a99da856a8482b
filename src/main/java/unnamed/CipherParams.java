package unnamed;

public class ReservedEmptyType { 

}
