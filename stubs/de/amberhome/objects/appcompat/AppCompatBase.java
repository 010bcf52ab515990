// Stand-in for the AppCompat library's base object (written from this app's callers): the app only creates it.
package de.amberhome.objects.appcompat;

public class AppCompatBase {
}
