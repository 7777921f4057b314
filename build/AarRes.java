import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.MessageDigest;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Does, for a Maven build, what the Android Gradle plugin does with AAR dependencies:
 *  1. puts each AAR's classes.jar (and libs/*.jar) on the class path, by unpacking them into
 *     target/classes (compile/runtime AARs) or target/test-classes (test-only AARs);
 *  2. compiles the app's res together with every AAR's res with Debian's aapt (Android 10),
 *     app first, then libraries with dependents before their dependencies (aapt: first -S wins),
 *     writing R.java for the app and for every library package (--extra-packages) and the
 *     resource apk Robolectric loads (android_resource_apk).
 * aapt 1 does not read some aapt2-only syntax that newer AARs carry; these are rewritten first,
 * each to what aapt2 itself makes of it, so no resource changes:
 *   <id name=x/>                           -> <item type="id" name=x/>
 *   <macro name=m>v</macro> + @macro/m     -> v inlined (macros are compile-time text)
 *   <attr name="android:a" format=..>      -> format dropped (in a styleable it only references android:a)
 *   <dimen>30%</dimen>                     -> <item type="dimen" format="fraction">30%</item>
 *   forward @id/x refs (aapt 1 needs the id declared first) -> every @+id/x also declared in values
 * AARs whose group is named in noRes= (comma-separated) give only their classes: the old support
 * libraries that ucrop asks for define the same attributes as AndroidX, in other formats. Their code still
 * gets its R (step 3b).
 * Run: java build/AarRes.java key=value ...  (single-file source program, JDK 11+, no dependencies)
 */
public class AarRes {
  static final Pattern PKG = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"");

  record Aar(Path file, String g, String a, String v, List<String> deps, boolean test) {
    String key() { return g + ":" + a; }
    String dir() { return g + "_" + a + "_" + v; }
  }

  public static void main(String[] args) throws Exception {
    Map<String, String> o = new HashMap<>();
    for (String s : args) { int i = s.indexOf('='); o.put(s.substring(0, i), s.substring(i + 1)); }
    Path work = Paths.get(o.get("work"));
    Path gen = Paths.get(o.get("gen"));
    Path classes = Paths.get(o.get("classes"));
    Path testClasses = Paths.get(o.get("testClasses"));
    Path manifest = Paths.get(o.get("manifest"));
    Path appRes = Paths.get(o.get("res"));
    Path appAssets = Paths.get(o.getOrDefault("assets", "src/main/assets"));
    Path framework = Paths.get(o.get("framework"));
    String aapt = o.getOrDefault("aapt", "aapt");
    Path apk = work.resolve("app.ap_");
    long t0 = System.currentTimeMillis();

    // -I: an apk/jar with resources.arsc, or a directory holding resources.arsc + AndroidManifest.xml
    Path frameworkArsc = Files.isDirectory(framework) ? framework.resolve("resources.arsc") : framework;
    if (!Files.isRegularFile(frameworkArsc)) fail("framework include " + framework + " not found"
        + (framework.toString().contains("framework-res") ? " (apt-get install aapt android-framework-res)" : ""));

    Set<String> mainFiles = readPathList(Paths.get(o.get("mainAars")));
    Set<String> allFiles = readPathList(Paths.get(o.get("allAars")));
    allFiles.addAll(mainFiles);
    List<Aar> aars = new ArrayList<>();
    for (String f : allFiles) aars.add(readAar(Paths.get(f), !mainFiles.contains(f)));

    // Up to date? (same AARs, same app res/manifest/assets, same framework, same tool and args)
    List<Path> inputs = new ArrayList<>();
    for (Aar x : aars) inputs.add(x.file);
    inputs.add(manifest); inputs.add(frameworkArsc); inputs.add(Paths.get(o.getOrDefault("self", "build/AarRes.java")));
    for (Path d : List.of(appRes, appAssets)) if (Files.isDirectory(d)) try (Stream<Path> s = Files.walk(d)) { s.filter(Files::isRegularFile).sorted().forEach(inputs::add); }
    String stamp = fingerprint(inputs, String.join(" ", args));
    Path stampFile = work.resolve("stamp");
    if (Files.isRegularFile(apk) && Files.isDirectory(gen) && Files.isDirectory(classes)
        && Files.isRegularFile(stampFile) && Files.readString(stampFile).equals(stamp)) {
      System.out.println("[aar-res] up to date (" + aars.size() + " AARs)");
      return;
    }
    Files.deleteIfExists(stampFile);

    // 1. unpack: classes to the class path, the rest to work/aars/<dir>. Classes a previous run
    //    unpacked are removed first, so a changed AAR set leaves nothing stale behind.
    Path exDir = work.resolve("aars");
    deleteTree(exDir);
    Path unpackedList = work.resolve("unpacked-classes.txt");
    if (Files.isRegularFile(unpackedList)) for (String f : Files.readAllLines(unpackedList)) if (!f.isBlank()) Files.deleteIfExists(Paths.get(f));
    Files.createDirectories(work);
    List<String> unpacked = new ArrayList<>();
    for (Aar x : aars) unpack(x, exDir.resolve(x.dir()), x.test ? testClasses : classes, unpacked);
    Files.write(unpackedList, unpacked);

    // 2. order for aapt: dependents before their dependencies, else Maven's order
    Set<String> noRes = new HashSet<>(Arrays.asList(o.getOrDefault("noRes", "").split(",")));
    List<Aar> main = aars.stream().filter(x -> !x.test && !noRes.contains(x.g)).collect(Collectors.toList());
    List<Aar> ordered = dependentsFirst(main);

    // 3. rewrite aapt2-only syntax (see class comment), collect ids
    Map<String, String> macros = new HashMap<>();
    Set<String> ids = new TreeSet<>();
    List<Path> libRes = new ArrayList<>();
    for (Aar x : ordered) { Path r = exDir.resolve(x.dir()).resolve("res"); if (Files.isDirectory(r)) libRes.add(r); }
    for (Path r : libRes) scan(r, macros, ids);
    if (Files.isDirectory(appRes)) scan(appRes, new HashMap<>(), ids);
    int rewritten = 0;
    for (Path r : libRes) rewritten += rewriteTree(r, macros);
    // 3b. the noRes libraries' code still reads its own R: made in its package from the linked resources of
    //     the same names, plus those its classes name (no attr or styleable) that the linked resources lack, from the old library
    Set<String> linked = new HashSet<>();
    for (Path r : libRes) defined(r, linked);
    if (Files.isDirectory(appRes)) defined(appRes, linked);
    for (String id : ids) linked.add("id " + id);
    Path oldRes = work.resolve("old/res");
    deleteTree(oldRes.getParent());
    List<String> oldPkgs = new ArrayList<>();
    Map<String, Map<String, String>> oldLayouts = new HashMap<>();
    for (Aar x : aars) {
      Path d = exDir.resolve(x.dir()), t = d.resolve("R.txt"), m = d.resolve("AndroidManifest.xml");
      if (x.test || !noRes.contains(x.g) || !Files.isRegularFile(t) || Files.size(t) == 0 || !Files.isRegularFile(m)) continue;
      oldPkgs.add(matchPkg(Files.readString(m)));
      String code = classText(x.file);
      for (String l : Files.readAllLines(t)) {
        String[] f = l.split(" ");
        if (f.length < 3 || f[1].equals("attr") || f[1].equals("styleable") || linked.contains(rKey(l))
            || !code.contains("\u0001" + (char) (f[2].length() >> 8) + (char) (f[2].length() & 255) + f[2])) continue; // a class-file name entry
        if (f[1].equals("id")) ids.add(f[2]); else copyResource(d.resolve("res"), f[1], f[2], oldRes);
      }
      // its layouts that hold its own views (android.support.*) are linked renamed, since AndroidX's of the
      // same names hold AndroidX's views; the old R points at them (below, after aapt)
      String prefix = x.a().replace('-', '_') + "_";
      List<Path> layouts = new ArrayList<>();
      if (Files.isDirectory(d.resolve("res")))
        try (Stream<Path> s = Files.walk(d.resolve("res"), 2)) { layouts = s.filter(f -> f.getParent().getFileName().toString().startsWith("layout")).collect(Collectors.toList()); }
      Set<String> own = new TreeSet<>();
      for (Path f : layouts) if (Files.readString(f).contains("android.support.")) own.add(f.getFileName().toString().replace(".xml", ""));
      for (Path f : layouts) {
        String n = f.getFileName().toString().replace(".xml", "");
        if (!own.contains(n)) continue;
        Path c = oldRes.resolve(f.getParent().getFileName().toString()).resolve(prefix + n + ".xml");
        Files.createDirectories(c.getParent());
        Files.writeString(c, Pattern.compile("@layout/(\\w+)").matcher(Files.readString(f)).replaceAll(r -> own.contains(r.group(1)) ? "@layout/" + prefix + r.group(1) : r.group()));
      }
      oldLayouts.put(matchPkg(Files.readString(m)), own.stream().collect(Collectors.toMap(n -> n, n -> prefix + n)));
    }
    Path idsRes = work.resolve("ids/res");
    deleteTree(idsRes.getParent());
    Files.createDirectories(idsRes.resolve("values"));
    StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
    for (String id : ids) sb.append("  <item type=\"id\" name=\"").append(id).append("\"/>\n");
    Files.writeString(idsRes.resolve("values/ids.xml"), sb.append("</resources>\n"));

    // 4. aapt
    String appPkg = matchPkg(Files.readString(manifest));
    LinkedHashSet<String> pkgs = new LinkedHashSet<>();
    for (Aar x : ordered) {
      Path d = exDir.resolve(x.dir());
      Path rtxt = d.resolve("R.txt"), m = d.resolve("AndroidManifest.xml");
      if (Files.isRegularFile(rtxt) && Files.size(rtxt) > 0 && Files.isRegularFile(m)) {
        String p = matchPkg(Files.readString(m));
        if (p != null && !p.equals(appPkg)) pkgs.add(p);
      }
    }
    pkgs.addAll(oldPkgs);
    deleteTree(gen);
    Files.createDirectories(gen);
    Files.createDirectories(work);
    Files.deleteIfExists(apk);
    List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay",
        "-M", manifest.toString(), "-I", framework.toString(), "-J", gen.toString(), "-F", apk.toString(),
        "--output-text-symbols", work.toString()));
    if (Files.isDirectory(appRes)) { cmd.add("-S"); cmd.add(appRes.toString()); }
    for (Path r : libRes) { cmd.add("-S"); cmd.add(r.toString()); }
    if (Files.isDirectory(oldRes)) { cmd.add("-S"); cmd.add(oldRes.toString()); }
    cmd.add("-S"); cmd.add(idsRes.toString());
    if (Files.isDirectory(appAssets)) { cmd.add("-A"); cmd.add(appAssets.toString()); }
    for (Aar x : ordered) { Path as = exDir.resolve(x.dir()).resolve("assets"); if (Files.isDirectory(as)) { cmd.add("-A"); cmd.add(as.toString()); } }
    if (!pkgs.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", pkgs)); }
    Files.writeString(work.resolve("aapt-command.txt"), String.join(" ", cmd) + "\n");
    Process p;
    try {
      p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    } catch (IOException e) { fail("cannot run " + aapt + ": " + e.getMessage() + " (apt-get install aapt android-framework-res)"); return; }
    String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    int rc = p.waitFor();
    Files.writeString(work.resolve("aapt-output.txt"), out);
    if (rc != 0) { System.err.println(out); fail("aapt failed (exit " + rc + "); command in " + work.resolve("aapt-command.txt")); }
    if (!out.isBlank() && o.containsKey("verbose")) System.out.println(out);
    for (Map.Entry<String, Map<String, String>> e : oldLayouts.entrySet()) {
      Path r = gen.resolve(e.getKey().replace('.', '/')).resolve("R.java");
      String t = Files.readString(r);
      for (Map.Entry<String, String> n : e.getValue().entrySet()) {
        Matcher v = Pattern.compile(" " + n.getValue() + "=(0x\\w+);").matcher(t);
        if (v.find()) t = t.replaceFirst("(class layout \\{[^}]*? " + n.getKey() + ")=0x\\w+;", "$1=" + v.group(1) + ";");
      }
      Files.writeString(r, t);
    }
    Files.writeString(stampFile, stamp);
    System.out.printf("[aar-res] %d AARs (%d test-only or without res), %d res dirs, %d files rewritten, R for %s + %d library packages, %s in %d ms%n",
        aars.size(), aars.size() - main.size(), libRes.size(), rewritten, appPkg, pkgs.size(), apk, System.currentTimeMillis() - t0);
  }

  // ---------------------------------------------------------------- AARs and their POMs

  static Set<String> readPathList(Path f) throws IOException {
    Set<String> s = new LinkedHashSet<>();
    if (!Files.isRegularFile(f)) return s;
    for (String x : Files.readString(f).trim().split(Pattern.quote(File.pathSeparator)))
      if (!x.isBlank() && x.endsWith(".aar")) s.add(x.trim());
    return s;
  }

  static Aar readAar(Path f, boolean test) throws IOException {
    // Local repository layout: <group path>/<artifactId>/<version>/<artifactId>-<version>.aar, POM beside it
    String v = f.getParent().getFileName().toString(), a = f.getParent().getParent().getFileName().toString();
    String g = "?";
    List<String> deps = new ArrayList<>();
    Path pom = f.resolveSibling(f.getFileName().toString().replaceFirst("\\.aar$", ".pom"));
    if (Files.isRegularFile(pom)) {
      String t = Files.readString(pom).replaceAll("(?s)<!--.*?-->", "");
      String noParent = t.replaceAll("(?s)<parent>.*?</parent>", "").replaceAll("(?s)<dependencies>.*", "");
      Matcher m = Pattern.compile("<groupId>\\s*([^<\\s]+)").matcher(noParent);
      if (m.find()) g = m.group(1);
      else { m = Pattern.compile("(?s)<parent>.*?<groupId>\\s*([^<\\s]+)").matcher(t); if (m.find()) g = m.group(1); }
      String body = t.replaceAll("(?s)<dependencyManagement>.*?</dependencyManagement>", "");
      Matcher d = Pattern.compile("(?s)<dependency>(.*?)</dependency>").matcher(body);
      while (d.find()) {
        String x = d.group(1);
        Matcher dg = Pattern.compile("<groupId>\\s*([^<\\s]+)").matcher(x), da = Pattern.compile("<artifactId>\\s*([^<\\s]+)").matcher(x);
        if (dg.find() && da.find()) deps.add(dg.group(1) + ":" + da.group(1));
      }
    }
    return new Aar(f, g, a, v, deps, test);
  }

  static List<Aar> dependentsFirst(List<Aar> in) {
    Map<String, Aar> byKey = new LinkedHashMap<>();
    for (Aar x : in) byKey.put(x.key(), x);
    Map<String, Integer> dependents = new HashMap<>();
    for (Aar x : in) for (String d : x.deps) if (byKey.containsKey(d) && !d.equals(x.key())) dependents.merge(d, 1, Integer::sum);
    List<Aar> out = new ArrayList<>();
    Set<String> done = new HashSet<>();
    while (out.size() < in.size()) {
      Aar next = null;
      for (Aar x : in) if (!done.contains(x.key()) && dependents.getOrDefault(x.key(), 0) == 0) { next = x; break; }
      if (next == null) for (Aar x : in) if (!done.contains(x.key())) { next = x; break; } // cycle: Maven's order
      done.add(next.key());
      out.add(next);
      for (String d : next.deps) if (byKey.containsKey(d) && !d.equals(next.key())) dependents.merge(d, -1, Integer::sum);
    }
    return out;
  }

  static void unpack(Aar x, Path dest, Path classDir, List<String> unpacked) throws IOException {
    Files.createDirectories(dest);
    Files.createDirectories(classDir);
    try (ZipFile z = new ZipFile(x.file.toFile())) {
      for (ZipEntry e : Collections.list(z.entries())) {
        String n = e.getName();
        if (e.isDirectory() || n.contains("..")) continue;
        if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
          try (ZipInputStream jar = new ZipInputStream(z.getInputStream(e))) {
            for (ZipEntry c; (c = jar.getNextEntry()) != null; ) {
              String cn = c.getName();
              if (c.isDirectory() || cn.contains("..") || cn.endsWith("module-info.class") || cn.equals("META-INF/MANIFEST.MF")
                  || cn.matches("META-INF/[^/]+\\.(SF|RSA|DSA|EC)")) continue;
              Path t = classDir.resolve(cn);
              Files.createDirectories(t.getParent());
              Files.copy(jar, t, StandardCopyOption.REPLACE_EXISTING);
              unpacked.add(t.toString());
            }
          }
        } else if (n.startsWith("res/") || n.startsWith("assets/") || n.equals("R.txt") || n.equals("AndroidManifest.xml")) {
          Path t = dest.resolve(n);
          Files.createDirectories(t.getParent());
          try (InputStream in = z.getInputStream(e)) { Files.copy(in, t, StandardCopyOption.REPLACE_EXISTING); }
        }
      }
    }
  }

  // ---------------------------------------------------------------- aapt2 -> aapt1 rewrites

  static final Pattern MACRO_DEF = Pattern.compile("(?s)<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>");
  static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
  static final Pattern NEW_ID = Pattern.compile("@\\+id/([A-Za-z0-9_.]+)");
  static final Pattern ATTR_TAG = Pattern.compile("<attr\\b[^>]*>");

  static List<Path> xmlFiles(Path root) throws IOException {
    try (Stream<Path> s = Files.walk(root)) { return s.filter(p -> p.toString().endsWith(".xml") && Files.isRegularFile(p)).sorted().collect(Collectors.toList()); }
  }

  static void scan(Path res, Map<String, String> macros, Set<String> ids) throws IOException {
    for (Path f : xmlFiles(res)) {
      String t = Files.readString(f);
      Matcher m = MACRO_DEF.matcher(t);
      while (m.find()) macros.put(m.group(1), m.group(2).trim());
      m = NEW_ID.matcher(t);
      while (m.find()) ids.add(m.group(1));
    }
  }

  static int rewriteTree(Path res, Map<String, String> macros) throws IOException {
    int n = 0;
    for (Path f : xmlFiles(res)) {
      String t = Files.readString(f), o = t;
      if (f.getParent().getFileName().toString().startsWith("values")) {
        t = t.replaceAll("<id(\\s[^>]*?)\\s*/>", "<item type=\"id\"$1/>");
        t = t.replaceAll("<id(\\s[^>]*?)>\\s*</id>", "<item type=\"id\"$1/>");
        t = MACRO_DEF.matcher(t).replaceAll("");
        t = ATTR_TAG.matcher(t).replaceAll(r -> Matcher.quoteReplacement(
            r.group().contains("name=\"android:") ? r.group().replaceAll("\\s+format=\"[^\"]*\"", "") : r.group()));
        t = t.replaceAll("<dimen(\\s[^>]*)>\\s*(-?[0-9.]+%p?)\\s*</dimen>", "<item type=\"dimen\" format=\"fraction\"$1>$2</item>");
      }
      if (t.contains("@macro/")) t = MACRO_REF.matcher(t).replaceAll(r -> Matcher.quoteReplacement(macro(r.group(1), macros, 0).replace("\"", "&quot;")));
      if (!t.equals(o)) { Files.writeString(f, t); n++; }
    }
    return n;
  }

  static String macro(String name, Map<String, String> macros, int depth) {
    String v = macros.get(name);
    if (v == null) fail("undefined @macro/" + name);
    if (depth > 20) fail("@macro/" + name + " nests too deep");
    return MACRO_REF.matcher(v).replaceAll(r -> Matcher.quoteReplacement(macro(r.group(1), macros, depth + 1)));
  }

  /** "type name" of an R.txt line. */
  static String rKey(String line) {
    String[] f = line.split(" ");
    return f.length < 3 ? "" : f[1] + " " + f[2];
  }

  /** The bytes of every class in an AAR, one char per byte. */
  static String classText(Path aar) throws IOException {
    StringBuilder sb = new StringBuilder();
    try (ZipFile z = new ZipFile(aar.toFile())) {
      for (ZipEntry e : Collections.list(z.entries())) {
        if (!e.getName().endsWith(".jar")) continue;
        try (ZipInputStream jar = new ZipInputStream(z.getInputStream(e))) {
          for (ZipEntry c; (c = jar.getNextEntry()) != null; ) if (c.getName().endsWith(".class")) sb.append(new String(jar.readAllBytes(), StandardCharsets.ISO_8859_1));
        }
      }
    }
    return sb.toString();
  }

  static final Pattern VALUE_DEF = Pattern.compile("<([\\w-]+)\\s[^>]*?name=\"([^\"]+)\"[^>]*>");

  /** Adds "type name" of each resource that a res dir defines. */
  static void defined(Path res, Set<String> out) throws IOException {
    try (Stream<Path> s = Files.walk(res, 2)) {
      for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
        String dir = f.getParent().getFileName().toString().split("-")[0];
        if (!dir.equals("values")) { out.add(dir + " " + f.getFileName().toString().replaceFirst("\\..*$", "")); continue; }
        Matcher m = VALUE_DEF.matcher(Files.readString(f));
        while (m.find()) {
          Matcher t = Pattern.compile("type=\"([^\"]+)\"").matcher(m.group());
          String type = m.group(1).equals("item") ? (t.find() ? t.group(1) : "") : m.group(1).replaceFirst("^(string|integer)-", "");
          out.add(type + " " + m.group(2).replace('.', '_'));
        }
      }
    }
  }

  /** Copies resource type/name from an AAR's res (its files, or its element in values files) into dest. */
  static void copyResource(Path res, String type, String name, Path dest) throws IOException {
    Pattern value = Pattern.compile("(?s)\\s*<(" + type + "|item)\\s+[^>]*name=\"" + Pattern.quote(name) + "\"[^>]*?(/>|>.*?</\\1>)");
    try (Stream<Path> s = Files.walk(res, 2)) {
      for (Path f : s.filter(Files::isRegularFile).sorted().collect(Collectors.toList())) {
        String dir = f.getParent().getFileName().toString(), base = f.getFileName().toString().replaceFirst("\\..*$", "");
        Path t = dest.resolve(dir).resolve(dir.startsWith("values") ? "old.xml" : f.getFileName().toString());
        if (dir.split("-")[0].equals(type) && base.equals(name)) {
          Files.createDirectories(t.getParent());
          Files.copy(f, t, StandardCopyOption.REPLACE_EXISTING);
        } else if (dir.startsWith("values")) {
          Matcher m = value.matcher(Files.readString(f));
          while (m.find()) {
            if (m.group(1).equals("item") && !m.group().contains("type=\"" + type + "\"")) continue;
            String old = Files.isRegularFile(t) ? Files.readString(t) : "<resources>\n</resources>\n";
            Files.createDirectories(t.getParent());
            Files.writeString(t, old.replace("</resources>", m.group().trim() + "\n</resources>"));
          }
        }
      }
    }
  }

  // ---------------------------------------------------------------- helpers

  static String matchPkg(String manifest) {
    Matcher m = PKG.matcher(manifest.replaceAll("(?s)<!--.*?-->", ""));
    return m.find() ? m.group(1) : null;
  }

  static String fingerprint(List<Path> files, String extra) throws Exception {
    MessageDigest md = MessageDigest.getInstance("SHA-256");
    md.update(extra.getBytes(StandardCharsets.UTF_8));
    for (Path f : files) {
      md.update(f.toString().getBytes(StandardCharsets.UTF_8));
      if (Files.exists(f)) md.update((Files.size(f) + "/" + Files.getLastModifiedTime(f).toMillis()).getBytes(StandardCharsets.UTF_8));
    }
    return HexFormat.of().formatHex(md.digest());
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (Stream<Path> s = Files.walk(p)) { for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x); }
  }

  static void fail(String msg) {
    System.err.println("[aar-res] ERROR: " + msg);
    System.exit(1);
  }
}
