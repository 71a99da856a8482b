package unnamed;

public class EmptyTag { 

}
