import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;

/**
 * Copies src/main/java into the folder that Maven compiles, leaving out each source that
 * build/excluded-sources.txt names (one path per line, relative to src/main/java; '#' starts a comment).
 * Run: java build/Sources.java <src/main/java> <excluded-sources.txt> <out dir>
 */
public class Sources {
  public static void main(String[] args) throws IOException {
    Path src = Paths.get(args[0]), list = Paths.get(args[1]), out = Paths.get(args[2]);
    Set<String> excluded = new HashSet<>();
    if (Files.isRegularFile(list))
      for (String line : Files.readAllLines(list)) {
        // '#' anywhere ends the path part of a line, so a path containing '#' cannot be listed.
        String s = line.replaceAll("#.*", "").trim();
        if (!s.isEmpty()) excluded.add(s);
      }
    if (Files.exists(out))
      try (Stream<Path> s = Files.walk(out)) {
        // Reverse order deletes children before their directory. The copy below has no
        // REPLACE_EXISTING, so out must be emptied first.
        for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
      }
    int copied = 0;
    Set<String> seen = new HashSet<>();
    try (Stream<Path> s = Files.walk(src)) {
      for (Path p : s.filter(Files::isRegularFile).sorted().collect(Collectors.toList())) {
        // Windows separators become '/' so paths match the form used in the list.
        String rel = src.relativize(p).toString().replace('\\', '/');
        if (excluded.contains(rel)) { seen.add(rel); continue; }
        Path t = out.resolve(rel);
        Files.createDirectories(t.getParent());
        Files.copy(p, t, StandardCopyOption.COPY_ATTRIBUTES);
        copied++;
      }
    }
    // Listed paths that matched no file are only reported, never an error.
    excluded.removeAll(seen);
    for (String gone : excluded) System.out.println("[sources] listed but not found: " + gone);
    System.out.printf("[sources] %d files to compile, %d left out (%s)%n", copied, seen.size(), list);
  }
}
