package adr.stringfunctions;

// Stand-in for the string helper module: only the member administradorredes calls.
public class stringfunctions {
    // Normalises a network name the way the app stores them: trimmed, upper case ("FAMILIA").
    public String _vvvvvvv5(String s) {
        return s.trim().toUpperCase();
    }
}
