package ralviro.com.onsightapp.Model;

/**
 * One junior of the signed-in user, as FunGetMyTeam lists them.
 */
public class MyEmp {

    String EMPID;
    String EMPNAME;

    public String getEMPID() {
        return EMPID;
    }

    public String getEMPNAME() {
        return EMPNAME;
    }
}
