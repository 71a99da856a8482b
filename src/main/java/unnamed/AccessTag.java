package unnamed;

public class ReservedStub { 

}
