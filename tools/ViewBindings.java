/*
 * Generates Java view binding classes from Android layout XML for every `*Binding` class that the
 * given sources import from a `…databinding` package. `main` gathers those imports into `wanted`
 * (class to packages) and seeds a queue of (package, class) pairs. It drains the queue, finding
 * each layout by class name, and writes each class once. `source` collects the layout's ids into
 * fields and emits the class text. It also pushes the bindings of `<include>`d layouts onto the
 * same queue, so they are generated in turn. `wanted`, the queue and the `written` set are shared
 * across all of these calls.
 */
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import javax.xml.parsers.*;
import org.w3c.dom.*;

/**
 * View binding step (what the Android Gradle plugin's viewBinding option generates): for each binding class the
 * sources import (`import some.pkg.databinding.ActivityMainBinding`) whose layout exists in RES/layout
 * (activity_main.xml), writes some.pkg.databinding.ActivityMainBinding into OUT: a field per view with an
 * android:id (camel case), getRoot(), inflate(...) and bind(View). Ids come from the app's R class. An <include> with an
 * id is typed as the included layout's binding (from the package the sources import it from, else the including
 * binding's own package, where it is then written too), bound on the included view (on the parent for a <merge> root).
 *
 * usage: java tools/ViewBindings.java RES_DIR OUT_DIR R_PACKAGE SOURCE_DIR...
 */
public class ViewBindings {
  public static void main(String[] a) throws Exception {
    Path res = Paths.get(a[0]), out = Paths.get(a[1]);
    String rPkg = a[2];
    // Group 1 is the package (`com.x.databinding`) and group 2 the class (`ActivityMainBinding`);
    // `^` with MULTILINE only matches imports that start a line.
    Pattern imp = Pattern.compile("^import\\s+([\\w.]*databinding)\\.(\\w+Binding)\\b", Pattern.MULTILINE);
    // One class name may be imported from several packages, and a binding is written into each of
    // them.
    Map<String, Set<String>> wanted = new TreeMap<>();
    for (int i = 3; i < a.length; i++) {
      // Source roots that do not exist are skipped rather than failing the run.
      if (!Files.isDirectory(Paths.get(a[i]))) continue;
      try (Stream<Path> s = Files.walk(Paths.get(a[i]))) {
        for (Path p : s.filter(p -> p.toString().endsWith(".kt") || p.toString().endsWith(".java")).collect(Collectors.toList())) {
          Matcher m = imp.matcher(Files.readString(p));
          while (m.find()) wanted.computeIfAbsent(m.group(2), k -> new TreeSet<>()).add(m.group(1));
        }
      }
    }
    int n = 0;
    Deque<String[]> todo = new ArrayDeque<>();
    wanted.forEach((cls, pkgs) -> pkgs.forEach(pkg -> todo.add(new String[] {pkg, cls})));
    // Holds package-qualified names already written, so an include reached twice, or a chain of
    // includes that loops back, is generated once and the loop ends.
    Set<String> written = new HashSet<>();
    while (!todo.isEmpty()) {
      // The package is read from the head pair before `poll` removes that same pair for its class.
      String pkg = todo.peek()[0], cls = todo.poll()[1];
      Element root = layout(res, cls);
      // The layout is checked first, so an import with no layout file writes nothing and is not
      // marked as written.
      if (root == null || !written.add(pkg + "." + cls)) continue;
      Path f = out.resolve(pkg.replace('.', '/')).resolve(cls + ".java");
      Files.createDirectories(f.getParent());
      Files.writeString(f, source(pkg, cls, root, rPkg, res, wanted, todo));
      n++;
    }
    System.out.println("ViewBindings: " + n + " binding classes written to " + out);
  }

  static Element layout(Path res, String cls) throws Exception {
    // Strips the `Binding` suffix and snake-cases the rest, e.g. `ActivityMainBinding` gives
    // `layout/activity_main.xml`.
    Path layout = res.resolve("layout").resolve(snake(cls.substring(0, cls.length() - "Binding".length())) + ".xml");
    if (!Files.exists(layout)) return null;
    return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(layout.toFile()).getDocumentElement();
  }

  static String snake(String camel) {
    // An underscore goes only between a lowercase letter or digit and an uppercase letter, so
    // `ItemV2Row` gives `item_v2_row` but `HTMLView` gives `htmlview`.
    return camel.replaceAll("([a-z0-9])([A-Z])", "$1_$2").toLowerCase();
  }

  /**
   * Underscores are dropped and the next character is upper-cased: `user_name` gives `userName`,
   * and a leading `_` upper-cases the first letter (`_item_row` gives `ItemRow`).
   */
  static String camel(String id) {
    StringBuilder b = new StringBuilder();
    boolean up = false;
    for (char c : id.toCharArray()) {
      if (c == '_') { up = true; continue; }
      b.append(up ? Character.toUpperCase(c) : c);
      up = false;
    }
    return b.toString();
  }

  static String viewType(String tag) {
    // A dotted tag is a fully qualified custom view and is used as written; any other unlisted tag
    // is assumed to be in `android.widget`.
    if (tag.contains(".")) return tag;
    switch (tag) {
      case "View": case "ViewStub": case "SurfaceView": case "TextureView": return "android.view." + tag;
      case "WebView": return "android.webkit.WebView";
      case "include": case "fragment": case "merge": return "android.view.View";
      default: return "android.widget." + tag;
    }
  }

  static void ids(Element el, Map<String, String> into, Map<String, String> bound) {
    String id = el.getAttribute("android:id"), included = el.getAttribute("layout");
    if (id.startsWith("@+id/") || id.startsWith("@id/")) {
      id = id.substring(id.indexOf('/') + 1);
      if (el.getTagName().equals("include") && included.startsWith("@layout/")) {
        String cls = camel("_" + included.substring("@layout/".length())) + "Binding";
        bound.putIfAbsent(id, cls);
      }
      into.putIfAbsent(id, viewType(el.getTagName()));
    }
    for (Node c = el.getFirstChild(); c != null; c = c.getNextSibling()) if (c instanceof Element) ids((Element) c, into, bound);
  }

  static String source(String pkg, String cls, Element root, String rPkg, Path res, Map<String, Set<String>> wanted,
      Deque<String[]> todo) throws Exception {
    String rootType = viewType(root.getTagName());
    Map<String, String> views = new LinkedHashMap<>(), bound = new HashMap<>(), binds = new HashMap<>();
    // Only the root's children are walked; the root's own id is handled separately so that it
    // aliases `rootView` instead of being looked up.
    for (Node c = root.getFirstChild(); c != null; c = c.getNextSibling()) if (c instanceof Element) ids((Element) c, views, bound);
    for (Map.Entry<String, String> b : bound.entrySet()) {
      Element included = layout(res, b.getValue());
      if (included == null) continue;
      Set<String> from = wanted.getOrDefault(b.getValue(), Set.of());
      // Prefers this binding's own package when the include class is imported there or nowhere.
      // Otherwise it takes the first of the sorted packages: imported from {a.databinding,
      // b.databinding} while writing c.databinding gives a.databinding.
      String at = from.isEmpty() || from.contains(pkg) ? pkg : from.iterator().next();
      todo.add(new String[] {at, b.getValue()});
      // Replaces the plain View type with the binding type; the LinkedHashMap keeps the id's
      // original position in field and constructor order.
      views.put(b.getKey(), at + "." + b.getValue());
      // A `<merge>` layout's views become children of this root, so it binds on `rootView`;
      // otherwise it binds on the view found by the include's id.
      binds.put(b.getKey(), at + "." + b.getValue() + ".bind(" + (included.getTagName().equals("merge") ? "rootView)"
          : "require(rootView, " + rPkg + ".R.id." + b.getKey() + "))"));
    }
    String rootId = root.getAttribute("android:id");
    StringBuilder s = new StringBuilder();
    // 7 is the length of "Binding".
    s.append("// Generated by tools/ViewBindings.java from res/layout/").append(snake(cls.substring(0, cls.length() - 7))).append(".xml\n");
    s.append("package ").append(pkg).append(";\n\n");
    s.append("public final class ").append(cls).append(" implements androidx.viewbinding.ViewBinding {\n");
    s.append("  private final ").append(rootType).append(" rootView;\n");
    // A root id adds one more public field, which the constructor sets to `rootView` itself.
    if (!rootId.isEmpty()) s.append("  public final ").append(rootType).append(" ").append(camel(rootId.substring(rootId.indexOf('/') + 1))).append(";\n");
    views.forEach((id, t) -> s.append("  public final ").append(t).append(" ").append(camel(id)).append(";\n"));
    s.append("\n  private ").append(cls).append("(").append(rootType).append(" rootView");
    views.forEach((id, t) -> s.append(", ").append(t).append(" ").append(camel(id)));
    s.append(") {\n    this.rootView = rootView;\n");
    if (!rootId.isEmpty()) s.append("    this.").append(camel(rootId.substring(rootId.indexOf('/') + 1))).append(" = rootView;\n");
    views.keySet().forEach(id -> s.append("    this.").append(camel(id)).append(" = ").append(camel(id)).append(";\n"));
    s.append("  }\n\n  @Override\n  public ").append(rootType).append(" getRoot() {\n    return rootView;\n  }\n\n");
    if (root.getTagName().equals("merge")) {  // a <merge> root inflates into its parent, which the binding's root is
      s.append("  public static ").append(cls).append(" inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent) {\n");
      // This two-argument `LayoutInflater.inflate` attaches the `<merge>` contents to `parent`, so
      // `parent` must be non-null.
      s.append("    inflater.inflate(").append(rPkg).append(".R.layout.").append(snake(cls.substring(0, cls.length() - 7))).append(", parent);\n");
      s.append("    return bind(parent);\n  }\n\n");
    } else {
    s.append("  public static ").append(cls).append(" inflate(android.view.LayoutInflater inflater) {\n    return inflate(inflater, null, false);\n  }\n\n");
    s.append("  public static ").append(cls).append(" inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {\n");
    // Inflates with `false` and attaches afterwards, so that `bind` receives the layout's own root
    // rather than `parent`.
    s.append("    android.view.View root = inflater.inflate(").append(rPkg).append(".R.layout.").append(snake(cls.substring(0, cls.length() - 7))).append(", parent, false);\n");
    s.append("    if (attachToParent) parent.addView(root);\n    return bind(root);\n  }\n\n");
    }
    s.append("  public static ").append(cls).append(" bind(android.view.View rootView) {\n");
    s.append("    return new ").append(cls).append("((").append(rootType).append(") rootView");
    // Arguments follow `views` in the same order as the constructor parameters, which is what
    // keeps them matched.
    views.forEach((id, t) -> s.append(",\n        ").append(binds.containsKey(id) ? binds.get(id)
        : "(" + t + ") require(rootView, " + rPkg + ".R.id." + id + ")"));
    s.append(");\n  }\n\n");
    s.append("  private static android.view.View require(android.view.View rootView, int id) {\n");
    s.append("    android.view.View view = rootView.findViewById(id);\n");
    s.append("    if (view == null) throw new NullPointerException(\"Missing required view with ID: \" + rootView.getResources().getResourceName(id));\n");
    s.append("    return view;\n  }\n}\n");
    return s.toString();
  }
}
