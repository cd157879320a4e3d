/*
 * Holds the integer resource id for the view tree lifecycle owner.
 */
package androidx.lifecycle.runtime;

public final class R$id
{
  public static int view_tree_lifecycle_owner = 2131231070;
}
