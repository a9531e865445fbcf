/*
 * Lets the user pick files from one folder in a modal dialog. _initialize stores the folder, the
 * endings filter, the sort and hidden-file options and the title. _showexplorer lists the matching
 * files, blocks on the dialog and stores the outcome in _selection. Each _initialize raises
 * class_globals, which resets _multiselect to false, so _multiselect must be set after _initialize
 * and before _showexplorer.
 */
package cpn.dgcop;

import android.app.AlertDialog;
import android.content.DialogInterface;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.io.File;
import java.util.ArrayList;

/** A modal file chooser over one folder: lists its files that match the filter and lets one or several be chosen. */
public class clsexplorer extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Method table loaded once from the first instance's class and shared by every later
     * instance's BA.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;

    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "cpn.dgcop.clsexplorer");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        // Runs on every _initialize, even when ba already exists, so _multiselect and _selection
        // are reset each time.
        ba.raiseEvent2(null, true, "class_globals", false);
    }

    public static class _explorerresult {
        public boolean Canceled = true;
        /** The chosen file's path; several paths are separated by ';'. */
        public String ChosenFile = "";
    }

    public boolean _multiselect = false;
    public _explorerresult _selection = null;
    private ActivityWrapper _parent;
    private String _dir, _filter, _title;
    private boolean _sortbyname, _showhidden;
    public String _class_globals() throws Exception {
        _multiselect = false;
        _selection = new _explorerresult();
        return "";
    }

    /** filter: the accepted file endings, comma-separated ("" for all); title "" shows none. */
    public String _initialize(BA _ba, ActivityWrapper _activity, String _folder, String _endings, boolean _sort,
            boolean _hidden, String _caption) throws Exception {
        innerInitialize(_ba);
        _parent = _activity;
        _dir = _folder;
        // The filter is lower-cased here and names are lower-cased in _showexplorer, so matching
        // ignores case: filter ".JPG" accepts "Foto.jpg".
        _filter = _endings.toLowerCase(BA.cul);
        _sortbyname = _sort;
        _showhidden = _hidden;
        _title = _caption;
        return "";
    }

    /** Shows the files and waits for the choice; cancelable adds a Cancel button. */
    public String _showexplorer(boolean _cancelable) throws Exception {
        ArrayList<String> names = new ArrayList<>();
        File[] files = new File(_dir).listFiles();
        // listFiles returns null for a missing or unreadable folder, which gives an empty list
        // here. Folders are skipped, and names starting with '.' appear only when _showhidden is
        // set.
        for (File f : files == null ? new File[0] : files) {
            String n = f.getName();
            if (f.isFile() && (_showhidden || !n.startsWith(".")) && accepts(n.toLowerCase(BA.cul)))
                names.add(n);
        }
        if (_sortbyname)
            names.sort(String.CASE_INSENSITIVE_ORDER);
        String[] items = names.toArray(new String[0]);
        boolean[] checked = new boolean[items.length];
        int[] result = {-1}; // -1 canceled, -2 OK of a multiple choice, else the index chosen
        AlertDialog.Builder b = new AlertDialog.Builder(_parent.getObject().getContext()).setTitle(_title);
        if (_multiselect)
            b.setMultiChoiceItems(items, checked, new DialogInterface.OnMultiChoiceClickListener() {
                public void onClick(DialogInterface d, int i, boolean on) {
                    checked[i] = on;
                }
            }).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface d, int w) {
                    result[0] = -2;
                }
            });
        else
            b.setItems(items, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface d, int i) {
                    result[0] = i;
                }
            });
        if (_cancelable)
            b.setNegativeButton(main._language.equals("") ? "Cancelar" : "Cancel", null);
        Msgbox.showModal(b.create(), result);
        StringBuilder chosen = new StringBuilder();
        // Joins full paths with ';': in single mode only the tapped index, after OK every checked
        // row. Example: folder /sd with a.txt and b.txt both checked gives "/sd/a.txt;/sd/b.txt".
        // OK with nothing checked gives Canceled false and an empty ChosenFile.
        for (int i = 0; i < items.length; i++)
            if (result[0] == i || result[0] == -2 && checked[i])
                chosen.append(chosen.length() == 0 ? "" : ";").append(new File(_dir, items[i]).getPath());
        // Each call makes a fresh result object, so a result a caller kept from an earlier call is
        // left unchanged.
        _selection = new _explorerresult();
        _selection.Canceled = result[0] == -1;
        _selection.ChosenFile = chosen.toString();
        return "";
    }

    private boolean accepts(String name) {
        if (_filter.isEmpty())
            return true;
        // Each comma-separated ending is trimmed, so ".jpg, .png" accepts "x.png".
        for (String e : _filter.split(","))
            if (name.endsWith(e.trim()))
                return true;
        return false;
    }

    // The chooser is modal: while it is open its dialog takes the keys itself.
    public boolean _handlekeypress() throws Exception {
        return false;
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        // Records the sender and returns SubNotFound for every name, so this method dispatches no
        // sub itself.
        return BA.SubDelegator.SubNotFound;
    }
}
