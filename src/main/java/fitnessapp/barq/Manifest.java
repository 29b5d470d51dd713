/*
 * Holds the app's custom C2D_MESSAGE permission name as a constant.
 */
package fitnessapp.barq;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "fitnessapp.barq.permission.C2D_MESSAGE";
  }
}
