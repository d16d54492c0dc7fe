import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;

/**
 * The build compiles the folders of src/main/java named in a list (app/folders.txt: one folder a line, a folder with
 * its subfolders; "folder/*" for the files directly in it; or one .kt/.java file) and stubs/. This links their files into OUT as two source
 * roots: OUT/kotlin (Kotlin files, at their path under src/main/java or as stubs/...) and OUT/java (Java files at
 * their package path, where kotlinc looks for them; a folder as a root would hide them from kotlinc).
 *
 * usage: java tools/SourceView.java FOLDERS_TXT SRC_DIR STUBS_DIR OUT_DIR [FOLDER...]
 */
public class SourceView {
  public static void main(String[] a) throws IOException {
    Path src = Paths.get(a[1]).toAbsolutePath(), stubs = Paths.get(a[2]).toAbsolutePath(), out = Paths.get(a[3]).toAbsolutePath();
    Set<String> folders = new TreeSet<>();
    for (String l : Files.readAllLines(Paths.get(a[0]))) if (!l.isBlank() && !l.startsWith("#")) folders.add(l.trim());
    folders.addAll(Arrays.asList(a).subList(4, a.length));
    if (Files.exists(out)) try (Stream<Path> s = Files.walk(out)) { s.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete()); }
    Set<Path> files = new TreeSet<>();
    for (String f : folders) {
      if (source(src.resolve(f))) { files.add(src.resolve(f)); continue; }
      boolean direct = f.endsWith("/*");
      Path d = src.resolve(direct ? f.substring(0, f.length() - 2) : f);
      if (!Files.isDirectory(d)) throw new IllegalStateException("no folder " + d);
      try (Stream<Path> s = direct ? Files.list(d) : Files.walk(d)) { s.filter(SourceView::source).forEach(files::add); }
    }
    if (Files.isDirectory(stubs)) try (Stream<Path> s = Files.walk(stubs)) { s.filter(SourceView::source).forEach(files::add); }
    Pattern pkg = Pattern.compile("^\\s*package\\s+([\\w.]+)\\s*;", Pattern.MULTILINE);
    for (Path f : files) {
      Path link;
      if (f.toString().endsWith(".kt")) {
        link = out.resolve("kotlin").resolve(f.startsWith(src) ? src.relativize(f) : Paths.get("stubs").resolve(stubs.relativize(f)));
      } else {
        Matcher pm = pkg.matcher(Files.readString(f));
        link = out.resolve("java").resolve((pm.find() ? pm.group(1).replace('.', '/') + "/" : "") + f.getFileName());
      }
      Files.createDirectories(link.getParent());
      if (Files.exists(link, LinkOption.NOFOLLOW_LINKS)) throw new IllegalStateException("two files for one class: " + f + " and " + Files.readSymbolicLink(link));
      Files.createSymbolicLink(link, f);
    }
    System.out.println("SourceView: " + files.size() + " files of " + folders.size() + " folders and stubs/ linked into " + out);
  }

  static boolean source(Path p) { return Files.isRegularFile(p) && (p.toString().endsWith(".kt") || p.toString().endsWith(".java")); }
}
