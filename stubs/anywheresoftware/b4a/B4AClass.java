// Stand-in for B4A's B4AClass: the base of class modules.
package anywheresoftware.b4a;

public interface B4AClass {
    abstract class ImplB4AClass implements B4AClass {
        public BA ba;

        public BA getActivityBA() {
            BA a = ba.sharedActivityBA();
            return a != null ? a : ba;
        }

        public boolean IsInitialized() {
            return ba != null;
        }
    }
}
