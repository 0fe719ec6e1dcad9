// Build helper run by tools/gen-res.sh (java tools/ResTool.java ...).
//   sanitize <aarsDir> <outDir>   rewrites each unpacked AAR's res/ into a form Debian's aapt1 accepts
//   genr <R.txt> <aarsDir> <outSrc> <appPackages>   writes R.java for the app packages (all symbols)
//                                                   and for each AAR package (its own symbols, merged ids)
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;

/**
 * Rewrites each unpacked AAR's resource tree into a form an older resource compiler accepts, and
 * writes R classes from R.txt symbol tables. The sanitize path runs in two passes: it first
 * collects macro definitions from every AAR's values XML, then rewrites each AAR's files into the
 * output tree. While rewriting, it skips folders with an API qualifier of 30 or more. It also
 * adds, per AAR, a values file that declares any @+id names not declared elsewhere. The genr path
 * reads the merged R.txt once and takes every constant value from it, so each AAR's R class lists
 * only its own names but carries the merged ids.
 */
public class ResTool {
    /**
     * Macro bodies are matched lazily across lines, and a later macro with the same name
     * overwrites the earlier one in the shared map.
     */
    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
    static final Pattern STYLEABLE = Pattern.compile("(<declare-styleable\\b[^>]*>)(.*?)(</declare-styleable>)", Pattern.DOTALL);
    /**
     * The second alternative keeps an attr's child elements, such as enum or flag entries,
     * together with it.
     */
    static final Pattern ATTR = Pattern.compile("<attr\\b[^>]*?/>|<attr\\b[^>]*?>.*?</attr>", Pattern.DOTALL);
    static final Pattern NAME = Pattern.compile("name=\"([^\"]+)\"");
    static final Pattern NEW_ID = Pattern.compile("@\\+id/([A-Za-z0-9_.]+)");
    /**
     * Type and name can appear in either order, so exactly one of the two groups is non-null for
     * each match.
     */
    static final Pattern ID_ITEM = Pattern.compile("<item\\s+[^>]*type=\"id\"[^>]*name=\"([^\"]+)\"|<item\\s+[^>]*name=\"([^\"]+)\"[^>]*type=\"id\"");
    /**
     * For a folder such as drawable-v31, group 1 is 31, because the qualifier must be followed by
     * a dash or the end of the name.
     */
    static final Pattern VERSION = Pattern.compile("-v(\\d+)(-|$)");

    /**
     * Any first argument other than sanitize runs genR, and a[4] is a comma-separated list of
     * package names.
     */
    public static void main(String[] a) throws IOException {
        if (a[0].equals("sanitize")) sanitize(Paths.get(a[1]), Paths.get(a[2]));
        else genR(Paths.get(a[1]), Paths.get(a[2]), Paths.get(a[3]), a[4].split(","));
    }

    static String read(Path p) throws IOException { return new String(Files.readAllBytes(p), StandardCharsets.UTF_8); }

    /**
     * Each direct child of aars counts as one unpacked AAR; sorting gives a stable processing
     * order.
     */
    static List<Path> resDirs(Path aars) throws IOException {
        try (Stream<Path> s = Files.list(aars)) {
            return s.map(d -> d.resolve("res")).filter(Files::isDirectory).sorted().collect(Collectors.toList());
        }
    }

    static List<Path> files(Path dir) throws IOException {
        try (Stream<Path> s = Files.walk(dir)) { return s.filter(Files::isRegularFile).collect(Collectors.toList()); }
    }

    static void sanitize(Path aars, Path out) throws IOException {
        Map<String, String> macros = new HashMap<>();
        List<Path> dirs = resDirs(aars);
        for (Path res : dirs)
            for (Path f : files(res))
                if (f.getParent().getFileName().toString().startsWith("values") && f.toString().endsWith(".xml")) {
                    Matcher m = MACRO.matcher(read(f));
                    while (m.find()) macros.put(m.group(1), m.group(2).trim());
                }
        for (Path res : dirs) {
            String aar = res.getParent().getFileName().toString();
            Path dst = out.resolve(aar);
            Set<String> newIds = new TreeSet<>(), declaredIds = new HashSet<>();
            for (Path f : files(res)) {
                String folder = f.getParent().getFileName().toString();
                Matcher v = VERSION.matcher(folder);
                // A folder like layout-v31 is skipped, while values-v21 passes through.
                if (v.find() && Integer.parseInt(v.group(1)) >= 30) continue;
                Path target = dst.resolve(res.relativize(f).toString());
                Files.createDirectories(target.getParent());
                if (!f.toString().endsWith(".xml")) { Files.copy(f, target, StandardCopyOption.REPLACE_EXISTING); continue; }
                String s = read(f);
                if (folder.startsWith("values")) {
                    // Definitions are dropped here because they were already captured in the first
                    // pass.
                    s = MACRO.matcher(s).replaceAll("");
                    s = s.replaceAll("<id\\s+name=", "<item type=\"id\" name=").replace("</id>", "</item>");
                    // A dimen whose text ends in % (for example 50%) becomes a fraction item, and
                    // a bare number such as 1.5 becomes a float item.
                    s = s.replaceAll("<dimen\\s+name=\"([^\"]+)\"\\s*>([^<]*%)</dimen>", "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
                    s = s.replaceAll("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*([0-9.]+)\\s*</dimen>", "<item type=\"dimen\" format=\"float\" name=\"$1\">$2</item>");
                    s = dedupeStyleables(s);
                    // This runs after the <id> rewrite, so both spellings of an id declaration are
                    // counted.
                    Matcher m = ID_ITEM.matcher(s);
                    while (m.find()) declaredIds.add(m.group(1) != null ? m.group(1) : m.group(2));
                }
                if (s.contains("@macro/")) {
                    StringBuffer b = new StringBuffer();
                    Matcher m = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(s);
                    while (m.find()) m.appendReplacement(b, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), "@null")));
                    m.appendTail(b);
                    s = b.toString();
                }
                // Every XML file is scanned, values included, so an @+id used anywhere in this AAR
                // gets a declaration.
                Matcher m = NEW_ID.matcher(s);
                while (m.find()) newIds.add(m.group(1));
                Files.write(target, s.getBytes(StandardCharsets.UTF_8));
            }
            // Only ids this AAR never declares as id items remain; the TreeSet keeps the generated
            // file sorted.
            newIds.removeAll(declaredIds);
            if (!newIds.isEmpty()) {
                Path ids = dst.resolve("values/zz_generated_ids.xml");
                Files.createDirectories(ids.getParent());
                StringBuilder b = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
                for (String id : newIds) b.append("  <item type=\"id\" name=\"").append(id).append("\"/>\n");
                Files.write(ids, b.append("</resources>\n").toString().getBytes(StandardCharsets.UTF_8));
            }
        }
    }

    /**
     * Keeps the first attr of each name inside every declare-styleable and drops later repeats.
     * Attrs without a name all share the key "", so only the first of those survives.
     */
    static String dedupeStyleables(String s) {
        StringBuffer out = new StringBuffer();
        Matcher st = STYLEABLE.matcher(s);
        while (st.find()) {
            StringBuffer body = new StringBuffer();
            Set<String> seen = new HashSet<>();
            Matcher at = ATTR.matcher(st.group(2));
            while (at.find()) {
                String attr = at.group();
                Matcher n = NAME.matcher(attr);
                String name = n.find() ? n.group(1) : "";
                // Text between attrs, such as whitespace, is kept by appendReplacement; only the
                // repeated attr itself is replaced with nothing.
                if (!seen.add(name)) { at.appendReplacement(body, ""); continue; }
                // Declarations that reference android: attributes lose their format attribute.
                if (name.startsWith("android:")) attr = attr.replaceAll("\\s+format=\"[^\"]*\"", "");
                at.appendReplacement(body, Matcher.quoteReplacement(attr));
            }
            at.appendTail(body);
            st.appendReplacement(out, Matcher.quoteReplacement(st.group(1) + body + st.group(3)));
        }
        st.appendTail(out);
        return out.toString();
    }

    /** type -> name -> line value ("0x7f..." or "{ ... }"), in R.txt order */
    static Map<String, Map<String, String[]>> readRTxt(Path p) throws IOException {
        Map<String, Map<String, String[]>> m = new LinkedHashMap<>();
        for (String line : Files.readAllLines(p)) {
            // A line like "int id foo 0x7f0a0001" splits into Java type, resource type, name and
            // value; the limit of 4 keeps an array "{ ... }" value as one field.
            String[] t = line.trim().split("\\s+", 4);
            if (t.length < 4) continue;
            // A repeated name overwrites the stored value but keeps its first position.
            m.computeIfAbsent(t[1], k -> new LinkedHashMap<>()).put(t[2], new String[]{t[0], t[3]});
        }
        return m;
    }

    static void genR(Path merged, Path aars, Path out, String[] appPackages) throws IOException {
        Map<String, Map<String, String[]>> all = readRTxt(merged);
        // App packages list every symbol from the merged table.
        for (String pkg : appPackages) writeR(out, pkg, all, all);
        // A package is written at most once; app packages come first, and among AARs the first in
        // sorted order wins.
        Set<String> done = new HashSet<>(Arrays.asList(appPackages));
        try (Stream<Path> s = Files.list(aars)) {
            for (Path d : s.sorted().collect(Collectors.toList())) {
                Path rtxt = d.resolve("R.txt"), manifest = d.resolve("AndroidManifest.xml");
                // AARs with no symbols or no manifest produce no R class.
                if (!Files.exists(rtxt) || Files.size(rtxt) == 0 || !Files.exists(manifest)) continue;
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(read(manifest));
                if (!m.find() || !done.add(m.group(1))) continue;
                // The AAR's own R.txt chooses which names appear, while the values come from the
                // merged table.
                writeR(out, m.group(1), readRTxt(rtxt), all);
            }
        }
    }

    static void writeR(Path out, String pkg, Map<String, Map<String, String[]>> symbols,
                       Map<String, Map<String, String[]>> all) throws IOException {
        StringBuilder b = new StringBuilder("package ").append(pkg).append(";\n\npublic final class R {\n");
        for (Map.Entry<String, Map<String, String[]>> type : symbols.entrySet()) {
            // Values always come from the merged table, so the constants match the ids in the app
            // packages' R classes.
            Map<String, String[]> values = all.getOrDefault(type.getKey(), Collections.emptyMap());
            b.append("  public static final class ").append(type.getKey()).append(" {\n");
            for (String name : type.getValue().keySet()) {
                String[] v = values.get(name);
                // A name missing from the merged table is left out, which can leave a nested class
                // empty.
                if (v == null) continue;
                // v[0] is the R.txt Java type column, either int or int[].
                if (v[0].equals("int[]"))
                    b.append("    public static final int[] ").append(name).append(" = ").append(v[1]).append(";\n");
                else
                    b.append("    public static final int ").append(name).append(" = ").append(v[1]).append(";\n");
            }
            b.append("  }\n");
        }
        // The package dots become directories under out, and any existing R.java there is
        // overwritten.
        Path f = out.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(f.getParent());
        Files.write(f, b.append("}\n").toString().getBytes(StandardCharsets.UTF_8));
    }
}
