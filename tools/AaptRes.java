/*
 * Prepares Android resource trees for the older aapt packer, then has it build the R classes and a
 * resource APK. main reads the public framework resource names from an aapt dump into fw and
 * gathers every library's macros. It then sends the app's res tree and each library's res tree
 * through filterTree, which drops too-new version folders and rewrites or strips XML the packer
 * cannot read, counting drops in removed and noting dropped styleable attrs in lateAttrs. After
 * one aapt package run it may rewrite the generated R.java files with patchR and writes the test
 * config. The static fields are filled in that order, so fw and macros must be complete before any
 * tree is filtered.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import javax.xml.parsers.*;
import javax.xml.transform.*;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * Resource step for a Maven-built Android app (JDK only + Debian's aapt v1, Android 10).
 *
 * 1. Copies every library res/ folder (AARs unpacked by UnpackAars) to OUT/lib-res/NAME/res, made
 *    digestible for aapt v1 linking against API-29 framework-res.apk:
 *      - drops resource folders qualified -vNN with NN > MAX_API (they need newer framework attrs)
 *      - aapt2-only syntax: <id name=x/> -> <item type="id" name=x/>, <macro> inlined and removed
 *      - removes uses of android: attrs / @android: resources that framework-res.apk does not make public
 *        (e.g. android:lStar), and duplicate <attr> inside a <declare-styleable>
 * 2. Runs aapt package: R.java for the app package and every library package (--extra-packages),
 *    resources APK with the (app) manifest.
 * 3. Writes com/android/tools/test_config.properties for Robolectric.
 *
 * usage: java AaptRes.java APP_MANIFEST APP_RES AARS_DIR OUT_DIR GEN_SRC_DIR TEST_RES_DIR [APP_ASSETS]
 * env:   AAPT (default aapt), FRAMEWORK_RES (default /usr/share/android-framework-res/framework-res.apk),
 *        MAX_API (default 29)
 */
public class AaptRes {
  static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
  static Set<String> fw = new HashSet<>();        // "attr/lStar" style, public framework resources
  /**
   * Macro name to its trimmed text, gathered from all libraries; an unknown name leaves the
   * reference as written.
   */
  static Map<String, String> macros = new HashMap<>();
  /**
   * Set from MAX_API before any filtering; a folder whose name ends in -vNN with NN above it is
   * skipped entirely.
   */
  static int maxApi;
  /**
   * Counts skipped files plus stripped elements and attributes; it is final by the time main
   * prints it, because every tree is filtered first.
   */
  static int removed;
  /** styleable -> android attrs unknown to aapt's framework-res (added back into R.java from android-all ids) */
  static Map<String, Set<String>> lateAttrs = new TreeMap<>();

  /**
   * Needs at least six arguments, in the order of the usage line; fewer makes the a[5] read throw.
   */
  public static void main(String[] a) throws Exception {
    Path manifest = Paths.get(a[0]).toAbsolutePath(), appRes = Paths.get(a[1]).toAbsolutePath(),
        aars = Paths.get(a[2]).toAbsolutePath(), out = Paths.get(a[3]).toAbsolutePath(),
        gen = Paths.get(a[4]).toAbsolutePath(), testRes = Paths.get(a[5]).toAbsolutePath();
    Path appAssets = a.length > 6 ? Paths.get(a[6]).toAbsolutePath() : null;
    String aapt = env("AAPT", "aapt");
    String framework = env("FRAMEWORK_RES", "/usr/share/android-framework-res/framework-res.apk");
    maxApi = Integer.parseInt(env("MAX_API", "29"));

    // public framework resource names, from aapt's own dump of framework-res.apk
    Process p = new ProcessBuilder(aapt, "dump", "resources", framework).redirectErrorStream(true).start();
    // Matches dump lines such as "spec resource 0x01... android:attr/lStar: flags=0x...": group 1
    // is the type, group 2 the name, group 3 the hex flags.
    Pattern spec = Pattern.compile("spec resource 0x01\\w+ android:(\\w+)/(\\S+): flags=0x([0-9a-f]+)");
    try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
      // Flags are parsed as a long because eight hex digits can overflow Integer.parseInt; a name
      // is kept only when bit 0x40000000 is set.
      for (String l; (l = r.readLine()) != null; ) { Matcher m = spec.matcher(l); if (m.find() && (Long.parseLong(m.group(3), 16) & 0x40000000L) != 0) fw.add(m.group(1) + "/" + m.group(2)); }
    }
    // An empty set would make every android: use look unsupported and be stripped, so the run
    // stops instead.
    if (p.waitFor() != 0 || fw.isEmpty()) throw new IllegalStateException("cannot read " + framework);

    // Clears output from earlier runs, so folders of libraries that are gone do not stay behind.
    deleteTree(out.resolve("lib-res"));
    List<Path> libs = new ArrayList<>();
    // Keeps only unpacked AARs that have a res folder, sorted so the -S order and the macro
    // overwrites are the same on every run.
    try (Stream<Path> s = Files.list(aars)) { s.filter(d -> Files.isDirectory(d.resolve("res"))).sorted().forEach(libs::add); }
    // pass 1: collect macros (aapt2-only) of all libraries
    for (Path lib : libs) for (Path f : xmlFiles(lib.resolve("res"))) {
      // Only values* folders can define macros, and a cheap text check avoids a DOM parse of files
      // without any.
      if (!f.getParent().getFileName().toString().startsWith("values")) continue;
      String t = Files.readString(f);
      if (!t.contains("<macro")) continue;
      Document d = parse(f);
      // Libraries are visited in sorted order, so when two define the same macro name, the later
      // one wins.
      for (Element e : children(d.getDocumentElement())) if (e.getTagName().equals("macro")) macros.put(e.getAttribute("name"), e.getTextContent().trim());
    }
    LinkedHashSet<String> pkgs = new LinkedHashSet<>();
    // aapt v1 gives the leftmost -S directory precedence, so the app's resources override the
    // libraries' resources added after it.
    List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay",
        "-M", manifest.toString(), "-I", framework, "-J", gen.toString(), "-F", out.resolve("resources.ap_").toString(),
        "-S", out.resolve("app-res").toString()));
    deleteTree(out.resolve("app-res"));
    // -A is passed only when the folder exists, while the test config below records the path
    // whenever it was given.
    if (appAssets != null && Files.isDirectory(appAssets)) { cmd.add("-A"); cmd.add(appAssets.toString()); }
    filterTree(appRes, out.resolve("app-res"));
    for (Path lib : libs) {
      Path dst = out.resolve("lib-res").resolve(lib.getFileName()).resolve("res");
      filterTree(lib.resolve("res"), dst);
      // dst is missing when every file of the library sat in too-new folders; that library then
      // gets no -S and no R package.
      if (!Files.exists(dst)) continue;
      String m = Files.readString(lib.resolve("AndroidManifest.xml"));
      // A manifest without package="..." still links its resources but adds no extra R package.
      Matcher pm = Pattern.compile("package=\"([^\"]+)\"").matcher(m);
      if (pm.find()) pkgs.add(pm.group(1));
      cmd.add("-S"); cmd.add(dst.toString());
    }
    // The app manifest must name a package; matchOne throws otherwise.
    String appPkg = matchOne(Files.readString(manifest), "package=\"([^\"]+)\"");
    // R_SOURCES is a colon-separated list of source roots; packages whose R the code reads get an
    // R class even without a res folder of their own.
    pkgs.addAll(codeRPackages(env("R_SOURCES", "")));
    // aapt already writes the manifest package's R, so it is kept out of --extra-packages.
    pkgs.remove(appPkg);
    cmd.add("--extra-packages"); cmd.add(String.join(":", pkgs));
    System.out.println("AaptRes: " + libs.size() + " library res folders, " + removed + " unsupported uses removed, "
        + macros.size() + " macros inlined, " + pkgs.size() + " extra R packages");
    // gen is wiped first, so R.java files of packages no longer listed do not survive.
    deleteTree(gen); Files.createDirectories(gen); Files.createDirectories(out);
    Process ap = new ProcessBuilder(cmd).inheritIO().start();
    // On failure the full command is printed and the process exits with 1, so neither patchR nor
    // the config runs.
    if (ap.waitFor() != 0) { System.err.println(String.join(" ", cmd)); System.exit(1); }

    String androidAll = env("ANDROID_ALL", "");
    // Without ANDROID_ALL, attrs recorded in lateAttrs stay missing from R.styleable.
    if (!androidAll.isEmpty()) patchR(gen, Paths.get(androidAll));

    // The properties go to the test resources, where Robolectric reads them from the classpath.
    Path cfg = testRes.resolve("com/android/tools/test_config.properties");
    Files.createDirectories(cfg.getParent());
    Properties pr = new Properties();
    pr.setProperty("android_resource_apk", out.resolve("resources.ap_").toString());
    pr.setProperty("android_merged_manifest", manifest.toString());
    pr.setProperty("android_custom_package", appPkg);
    if (appAssets != null) pr.setProperty("android_merged_assets", appAssets.toString());
    try (Writer w = Files.newBufferedWriter(cfg)) { pr.store(w, "written by tools/AaptRes.java"); }
  }

  /**
   * Walks every regular file in sorted order. The version check applies to the parent folder's
   * name, so with maxApi 29 "values-v31" is skipped while "values-night-v29" is kept. Non-XML
   * files are copied unchanged. XML files are parsed, rewritten by the values pass or by fixFile,
   * and serialized again.
   */
  static void filterTree(Path src, Path dst) throws Exception {
    for (Path f : xmlAndOther(src)) {
      String dir = f.getParent().getFileName().toString();
      Matcher v = Pattern.compile("-v(\\d+)$").matcher(dir);
      if (v.find() && Integer.parseInt(v.group(1)) > maxApi) { removed++; continue; }
      // Rebuilds the same relative path under dst, so folder qualifiers survive.
      Path t = dst.resolve(src.relativize(f).toString());
      Files.createDirectories(t.getParent());
      if (!f.toString().endsWith(".xml")) { Files.copy(f, t, StandardCopyOption.REPLACE_EXISTING); continue; }
      Document d = parse(f);
      boolean values = dir.startsWith("values");
      if (values) fixValues(d); else fixFile(d.getDocumentElement());
      write(d, t);
    }
  }

  /**
   * Only the root's direct children are visited; children() returns a snapshot list, so removing
   * or replacing elements inside the loop skips no siblings.
   */
  static void fixValues(Document d) {
    Element root = d.getDocumentElement();
    for (Element e : children(root)) {
      String tag = e.getTagName();
      // Macros were already gathered in pass 1 and are inlined wherever they are used, so the
      // definitions themselves go.
      if (tag.equals("macro")) { root.removeChild(e); continue; }
      if (tag.equals("id")) { // aapt2 shorthand
        Element n = d.createElement("item"); n.setAttribute("type", "id"); n.setAttribute("name", e.getAttribute("name"));
        root.replaceChild(n, e); continue;
      }
      // For example, <dimen name="w">50%</dimen> becomes <item type="dimen" format="fraction"
      // name="w">50%</item>.
      if (tag.equals("dimen") && e.getTextContent().trim().endsWith("%")) { // aapt v1: no fraction in <dimen>
        Element n = d.createElement("item"); n.setAttribute("type", "dimen"); n.setAttribute("format", "fraction");
        n.setAttribute("name", e.getAttribute("name")); n.setTextContent(e.getTextContent().trim());
        root.replaceChild(n, e); continue;
      }
      if (tag.equals("declare-styleable")) {
        Set<String> seen = new HashSet<>();
        for (Element at : children(e)) {
          String n = at.getAttribute("name");
          // An android: attr that is not public is noted under the styleable's name for patchR and
          // removed; it never enters seen. Of any other repeated name only the first stays.
          if (n.startsWith("android:") && !fw.contains("attr/" + n.substring(8))) {
            lateAttrs.computeIfAbsent(e.getAttribute("name"), k -> new TreeSet<>()).add(n.substring(8));
            e.removeChild(at); removed++;
          } else if (!seen.add(n)) { e.removeChild(at); removed++; }
          else if (n.startsWith("android:")) at.removeAttribute("format"); // aapt v1: no re-definition of framework attrs
        }
        continue;
      }
      if (tag.equals("style")) {
        String par = e.getAttribute("parent");
        // parent="android:Theme.X" is rewritten to "@android:style/Theme.X" before the check; an
        // unsupported parent drops the whole style.
        if (par.startsWith("android:")) par = "@android:style/" + par.substring(8);
        if (badRef(par)) { root.removeChild(e); removed++; continue; }
        for (Element it : children(e)) {
          String n = it.getAttribute("name");
          if ((n.startsWith("android:") && !fw.contains("attr/" + n.substring(8))) || badRef(inline(it))) { e.removeChild(it); removed++; }
        }
        continue;
      }
      // A leaf value whose reference is unsupported is removed; otherwise its item children, as in
      // arrays, are checked one by one.
      if (children(e).isEmpty() && badRef(inline(e))) { root.removeChild(e); removed++; continue; }
      for (Element it : children(e)) if (badRef(inline(it))) { e.removeChild(it); removed++; } // arrays
    }
  }

  /** text content with @macro/ references expanded (written back into the element) */
  static String inline(Element e) {
    // Only elements without element children are expanded; the result is returned trimmed, and ""
    // replaces null.
    String t = e.getTextContent();
    if (t != null && t.contains("@macro/") && children(e).isEmpty()) { t = expand(t); e.setTextContent(t); }
    return t == null ? "" : t.trim();
  }

  static String expand(String s) {
    // Up to ten rounds resolve macros that refer to other macros and bound any cycle: if a maps to
    // "@macro/b" and b to "@string/x", round one yields "@macro/b" and round two "@string/x".
    for (int i = 0; i < 10 && s.contains("@macro/"); i++) {
      Matcher m = Pattern.compile("@macro/([\\w.]+)").matcher(s);
      StringBuilder b = new StringBuilder();
      while (m.find()) m.appendReplacement(b, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
      m.appendTail(b); s = b.toString();
    }
    return s;
  }

  static final Pattern ANDROID_REF = Pattern.compile("^[@?]\\*?android:(?:(\\w+)/)?([\\w.]+)$");

  /**
   * Returns true only for a framework reference missing from fw; a null value, a non-reference or
   * an app reference is never judged bad.
   */
  static boolean badRef(String v) {
    if (v == null) return false;
    v = v.trim();
    if (v.startsWith("android:")) v = "@" + v;          // style parent="android:Theme..."
    Matcher m = ANDROID_REF.matcher(v);
    if (!m.matches()) return false;
    String type = m.group(1) == null ? "attr" : m.group(1);
    return !fw.contains(type + "/" + m.group(2));
  }

  static void fixFile(Element e) {
    NamedNodeMap as = e.getAttributes();
    // Goes backwards because removing an attribute shifts the later indices of the live
    // NamedNodeMap.
    for (int i = as.getLength() - 1; i >= 0; i--) {
      Attr at = (Attr) as.item(i);
      if (at.getValue().contains("@macro/")) at.setValue(expand(at.getValue()));
      // "@id/foo" becomes "@+id/foo", so the id is declared where it is used even if its
      // definition comes later.
      if (at.getValue().startsWith("@id/")) at.setValue("@+id/" + at.getValue().substring(4)); // aapt v1: no forward @id refs
      // Namespace URI and local name are only set because parse makes the builder namespace-aware.
      boolean bad = ANDROID_NS.equals(at.getNamespaceURI()) && !fw.contains("attr/" + at.getLocalName());
      if (bad || badRef(at.getValue())) { e.removeAttributeNode(at); removed++; }
    }
    for (Element c : children(e)) fixFile(c);
  }

  /**
   * Puts framework attrs newer than framework-res.apk (android:lStar, ...) back into every R.styleable
   * array, with the ids of the runtime's android.R.attr (android-all), keeping arrays sorted and
   * renumbering the index fields, so library code finds e.g. R.styleable.ColorStateListItem_android_lStar.
   */
  static void patchR(Path gen, Path androidAllJar) throws Exception {
    // The jar's loader has a null parent, and the class is loaded without initialization; an attr
    // the jar lacks is reported and left out of ids.
    Map<String, Integer> ids = new HashMap<>();
    try (java.net.URLClassLoader cl = new java.net.URLClassLoader(new java.net.URL[] {androidAllJar.toUri().toURL()}, null)) {
      Class<?> attr = Class.forName("android.R$attr", false, cl);
      for (Set<String> names : lateAttrs.values()) for (String n : names) {
        try { ids.put(n, attr.getField(n).getInt(null)); } catch (NoSuchFieldException ignore) { System.err.println("AaptRes: android:" + n + " unknown to android-all too"); }
      }
    }
    Pattern arr = Pattern.compile("public static final int\\[\\] (\\w+) = \\{([^}]*)\\};");
    Pattern fld = Pattern.compile("public static final int (\\w+) = (\\d+);");
    int patched = 0;
    // Covers the app's R.java and the one for every extra package; only the text from the
    // styleable class on is rewritten, and head is kept as is.
    for (Path r : (Iterable<Path>) Files.walk(gen).filter(f -> f.getFileName().toString().equals("R.java"))::iterator) {
      String src = Files.readString(r);
      int st = src.indexOf("public static final class styleable");
      if (st < 0) continue;
      String head = src.substring(0, st), body = src.substring(st);
      Map<String, List<Integer>> arrays = new LinkedHashMap<>();
      for (Matcher m = arr.matcher(body); m.find(); ) {
        List<Integer> l = new ArrayList<>();
        for (String x : m.group(2).split(",")) if (!x.isBlank()) l.add(Integer.decode(x.trim()));
        arrays.put(m.group(1), l);
      }
      Map<String, int[]> remap = new HashMap<>(); // styleable -> old index -> new index
      Map<String, List<Integer>> newArrays = new HashMap<>();
      StringBuilder extra = new StringBuilder();
      for (Map.Entry<String, Set<String>> e : lateAttrs.entrySet()) {
        List<Integer> old = arrays.get(e.getKey());
        if (old == null) continue;
        // Ids already present or unknown are skipped; the rest are sorted and each old index is
        // mapped to its new one. With old [0x01010000, 0x7f030001] and an added 0x01010500, the
        // new array is [0x01010000, 0x01010500, 0x7f030001], the map is [0, 2] and S_android_n
        // gets 1.
        List<Integer> nu = new ArrayList<>(old);
        for (String n : e.getValue()) if (ids.containsKey(n) && !nu.contains(ids.get(n))) nu.add(ids.get(n));
        Collections.sort(nu, Integer::compareUnsigned);
        int[] map = new int[old.size()];
        for (int i = 0; i < old.size(); i++) map[i] = nu.indexOf(old.get(i));
        remap.put(e.getKey(), map); newArrays.put(e.getKey(), nu);
        for (String n : e.getValue()) if (ids.containsKey(n))
          extra.append("        public static final int ").append(e.getKey()).append("_android_").append(n).append(" = ").append(nu.indexOf(ids.get(n))).append(";\n");
      }
      // R files whose styleables hold no late attrs are left untouched.
      if (remap.isEmpty()) continue;
      Matcher m = arr.matcher(body); StringBuilder b = new StringBuilder();
      while (m.find()) {
        List<Integer> nu = newArrays.get(m.group(1));
        String rep = m.group();
        if (nu != null) {
          StringBuilder a = new StringBuilder();
          // The rewritten array prints every id as eight-digit hex.
          for (int v : nu) a.append(a.length() == 0 ? "" : ", ").append(String.format("0x%08x", v));
          rep = "public static final int[] " + m.group(1) + " = {\n            " + a + "\n        };";
        }
        m.appendReplacement(b, Matcher.quoteReplacement(rep));
      }
      m.appendTail(b); body = b.toString();
      m = fld.matcher(body); b = new StringBuilder();
      while (m.find()) {
        // A field belongs to the longest patched styleable name that prefixes it followed by "_",
        // and its index is moved through that styleable's map.
        String f = m.group(1), owner = null;
        for (String sname : remap.keySet()) if (f.startsWith(sname + "_") && (owner == null || sname.length() > owner.length())) owner = sname;
        // a longer styleable name that also prefixes f (e.g. S_Layout) owns it instead
        if (owner != null) for (String sname : arrays.keySet()) if (sname.length() > owner.length() && f.startsWith(sname + "_")) { owner = null; break; }
        String rep = m.group();
        if (owner != null) rep = "public static final int " + f + " = " + remap.get(owner)[Integer.parseInt(m.group(2))] + ";";
        m.appendReplacement(b, Matcher.quoteReplacement(rep));
      }
      m.appendTail(b); body = b.toString();
      int close = body.indexOf("public static final class styleable");
      // The new S_android_n fields go right after the opening brace of the styleable class.
      int brace = body.indexOf("{", close) + 1;
      body = body.substring(0, brace) + "\n" + extra + body.substring(brace);
      Files.writeString(r, head + body); patched++;
    }
    System.out.println("AaptRes: " + lateAttrs + " re-added to R.styleable in " + patched + " R.java files, ids " + ids);
  }

  /** packages whose R the code reads: imported (X.R), written out (X.R.string...), or its own package's R unimported */
  static Set<String> codeRPackages(String roots) throws IOException {
    // Scans every .kt and .java file under each root and collects the package names whose R class
    // the code uses.
    Set<String> out = new TreeSet<>();
    // Matches "import a.b.R" not followed by a dot; the next pattern matches "import
    // a.b.R.string..." forms.
    Pattern imp = Pattern.compile("^import\\s+([\\w.]+)\\.R\\b(?!\\.)", Pattern.MULTILINE);
    Pattern imp2 = Pattern.compile("^import\\s+([\\w.]+)\\.R\\.", Pattern.MULTILINE);
    // Fully written references such as "com.x.R.string" count only when the name before them is
    // all lowercase segments that no word character or dot precedes.
    Pattern fq = Pattern.compile("(?<![\\w.])([a-z][\\w]*(?:\\.[a-z][\\w]*)*)\\.R\\.(?:string|drawable|id|color|dimen|layout|style|font|raw|array|attr|plurals|menu|navigation|xml|anim|bool|integer|styleable|mipmap)\\b");
    Pattern own = Pattern.compile("(?<![\\w.])R\\.(?:string|drawable|id|color|dimen|layout|style|font|raw|array|attr|plurals|menu|navigation|xml|anim|bool|integer|styleable|mipmap)\\.");
    Pattern pkg = Pattern.compile("^\\s*package\\s+([\\w.]+)", Pattern.MULTILINE);
    for (String root : roots.split(":")) {
      if (root.isEmpty() || !Files.isDirectory(Paths.get(root))) continue;
      try (Stream<Path> s = Files.walk(Paths.get(root))) {
        for (Path f : (Iterable<Path>) s.filter(x -> x.toString().endsWith(".kt") || x.toString().endsWith(".java"))::iterator) {
          String t = Files.readString(f);
          boolean imported = false;
          for (Matcher m = imp.matcher(t); m.find(); ) { out.add(m.group(1)); imported = true; }
          for (Matcher m = imp2.matcher(t); m.find(); ) { out.add(m.group(1)); imported = true; }
          for (Matcher m = fq.matcher(t); m.find(); ) if (!m.group(1).equals("android")) out.add(m.group(1));
          Matcher pm = pkg.matcher(t);
          // A bare R.string. use adds the file's own package only when the file imports no R at
          // all.
          if (!imported && pm.find() && own.matcher(t).find()) out.add(pm.group(1));
        }
      }
    }
    // The framework's R is not generated here, so "android" is never passed on.
    out.remove("android");
    return out;
  }

  // ---- helpers
  static List<Element> children(Element e) {
    // Returns a copy of the element children, so callers may change the tree while looping over
    // it.
    List<Element> l = new ArrayList<>();
    for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) if (n instanceof Element) l.add((Element) n);
    return l;
  }
  static Document parse(Path f) throws Exception {
    // Namespace awareness is needed for the namespace checks in fixFile.
    DocumentBuilderFactory f2 = DocumentBuilderFactory.newInstance(); f2.setNamespaceAware(true);
    return f2.newDocumentBuilder().parse(f.toFile());
  }
  static void write(Document d, Path t) throws Exception {
    // Serializes the DOM in UTF-8, overwriting the target file.
    Transformer tr = TransformerFactory.newInstance().newTransformer();
    tr.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
    tr.transform(new DOMSource(d), new StreamResult(t.toFile()));
  }
  static List<Path> xmlFiles(Path dir) throws IOException {
    // Sorted paths give the same processing order on every run.
    try (Stream<Path> s = Files.walk(dir)) { return s.filter(p -> p.toString().endsWith(".xml")).sorted().collect(Collectors.toList()); }
  }
  static List<Path> xmlAndOther(Path dir) throws IOException {
    // Includes non-XML files such as images, which filterTree copies unchanged.
    try (Stream<Path> s = Files.walk(dir)) { return s.filter(Files::isRegularFile).sorted().collect(Collectors.toList()); }
  }
  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    // Reverse order deletes children before their parents; the results of delete() are not
    // checked.
    try (Stream<Path> s = Files.walk(p)) { s.sorted(Comparator.reverseOrder()).forEach(x -> x.toFile().delete()); }
  }
  /**
   * Returns group 1 of the first match, or throws with the pattern as its message.
   */
  static String matchOne(String s, String re) { Matcher m = Pattern.compile(re).matcher(s); if (!m.find()) throw new IllegalStateException(re); return m.group(1); }
  /**
   * An unset or empty variable both fall back to the default.
   */
  static String env(String k, String d) { String v = System.getenv(k); return v == null || v.isEmpty() ? d : v; }
}
