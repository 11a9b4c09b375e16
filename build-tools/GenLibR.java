// Generates the R classes of Android libraries (AARs) for a build without the Android Gradle Plugin.
//
// Run as a single-file Java program (JDK 11+):
//   java GenLibR.java <app R.txt> <aars dir> <out dir> <android-all.jar>
//
// <app R.txt>  the symbols aapt wrote for the app (aapt package ... --output-text-symbols DIR):
//              every resource of the app AND of the libraries merged in with -S ... --auto-add-overlay,
//              with the final ids of resources.ap_.
// <aars dir>   holds one folder per AAR, each with unpacked/AndroidManifest.xml and unpacked/R.txt.
// For each AAR whose R.txt is not empty, writes <out dir>/<package path>/R.java with exactly the
// symbols of that R.txt and the app's ids (what AGP does for non-namespaced libraries).
// Styleable arrays are rebuilt from attribute ids: a library attr id comes from the app's R.txt,
// an android:* attr id from android.R$attr in android-all (so attrs newer than the framework-res.apk
// aapt compiled against, e.g. android:lStar, still get their real id). Children are sorted by id,
// as aapt does, and the index fields follow that order.
// Fails if a library symbol is missing from the app's table.
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;

public class GenLibR {
    record Sym(String javaType, String type, String name, String value) {}

    public static void main(String[] a) throws Exception {
        if (a.length != 4) {
            System.err.println("usage: java GenLibR.java <app R.txt> <aars dir> <out dir> <android-all.jar>");
            System.exit(2);
        }
        Path appRtxt = Path.of(a[0]), aars = Path.of(a[1]), out = Path.of(a[2]);
        Map<String, String> app = new HashMap<>();                 // "type/name" -> value
        for (String line : Files.readAllLines(appRtxt)) {
            Sym s = parse(line);
            if (s != null) app.put(s.type + "/" + s.name, s.value);
        }
        Class<?> androidAttr;
        try (URLClassLoader cl = new URLClassLoader(new URL[]{Path.of(a[3]).toUri().toURL()}, null)) {
            androidAttr = Class.forName("android.R$attr", true, cl);
        }
        List<Path> libs;
        try (Stream<Path> st = Files.list(aars)) { libs = st.sorted().collect(Collectors.toList()); }
        Pattern pkgRe = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"");
        List<String> problems = new ArrayList<>();
        int written = 0;
        for (Path lib : libs) {
            Path rtxt = lib.resolve("unpacked/R.txt"), manifest = lib.resolve("unpacked/AndroidManifest.xml");
            if (!Files.isRegularFile(rtxt) || Files.size(rtxt) == 0) continue;
            Matcher m = pkgRe.matcher(Files.readString(manifest));
            if (!m.find()) throw new IllegalStateException("no package in " + manifest);
            String pkg = m.group(1);
            // type -> ordered lines of Java
            Map<String, List<String>> classes = new TreeMap<>();
            List<Sym> syms = new ArrayList<>();
            for (String line : Files.readAllLines(rtxt)) { Sym s = parse(line); if (s != null) syms.add(s); }
            for (int i = 0; i < syms.size(); i++) {
                Sym s = syms.get(i);
                List<String> body = classes.computeIfAbsent(s.type, k -> new ArrayList<>());
                if (s.javaType.equals("int[]")) {
                    // children follow their array in R.txt: "int styleable <Array>_<attr> <index>"
                    List<String> children = new ArrayList<>();
                    while (i + 1 < syms.size() && syms.get(i + 1).type.equals("styleable")
                            && syms.get(i + 1).javaType.equals("int")
                            && syms.get(i + 1).name.startsWith(s.name + "_")) {
                        children.add(syms.get(++i).name.substring(s.name.length() + 1));
                    }
                    List<long[]> ids = new ArrayList<>();   // {id, original position}
                    for (int c = 0; c < children.size(); c++) {
                        String attr = children.get(c);
                        Long id = null;
                        if (attr.startsWith("android_")) {
                            try { id = (long) androidAttr.getField(attr.substring(8)).getInt(null); }
                            catch (NoSuchFieldException e) { problems.add(pkg + ": android attr " + attr.substring(8) + " unknown to android-all"); }
                        } else {
                            String v = app.get("attr/" + attr);
                            if (v == null) problems.add(pkg + ": attr/" + attr + " (styleable " + s.name + ") missing from app R.txt");
                            else id = Long.decode(v);
                        }
                        ids.add(new long[]{id == null ? 0 : id, c});
                    }
                    ids.sort(Comparator.comparingLong(x -> x[0]));
                    body.add("public static final int[] " + s.name + " = { "
                            + ids.stream().map(x -> String.format("0x%08x", x[0])).collect(Collectors.joining(", ")) + " };");
                    for (int pos = 0; pos < ids.size(); pos++) {
                        body.add("public static final int " + s.name + "_" + children.get((int) ids.get(pos)[1]) + " = " + pos + ";");
                    }
                } else if (!s.type.equals("styleable")) {
                    String v = app.get(s.type + "/" + s.name);
                    if (v == null) { problems.add(pkg + ": " + s.type + "/" + s.name + " missing from app R.txt"); continue; }
                    body.add("public static final int " + s.name + " = " + v + ";");
                } else {
                    problems.add(pkg + ": styleable child " + s.name + " has no array before it in R.txt");
                }
            }
            StringBuilder src = new StringBuilder();
            src.append("/* Generated by GenLibR.java from ").append(lib.getFileName()).append("/R.txt. Do not edit. */\n");
            src.append("package ").append(pkg).append(";\n\npublic final class R {\n    private R() {}\n");
            for (var e : classes.entrySet()) {
                src.append("    public static final class ").append(e.getKey()).append(" {\n        private ")
                   .append(e.getKey()).append("() {}\n");
                for (String l : e.getValue()) src.append("        ").append(l).append('\n');
                src.append("    }\n");
            }
            src.append("}\n");
            Path file = out.resolve(pkg.replace('.', '/')).resolve("R.java");
            Files.createDirectories(file.getParent());
            Files.writeString(file, src.toString(), StandardCharsets.UTF_8);
            written++;
        }
        if (!problems.isEmpty()) {
            problems.forEach(p -> System.err.println("GenLibR: " + p));
            System.exit(1);
        }
        System.out.println("GenLibR: wrote R.java for " + written + " libraries into " + out);
    }

    // "int <type> <name> <value>" or "int[] styleable <name> { a, b }"
    static Sym parse(String line) {
        line = line.trim();
        if (line.isEmpty()) return null;
        String[] p = line.split("\\s+", 4);
        if (p.length < 4) throw new IllegalArgumentException("bad R.txt line: " + line);
        return new Sym(p[0], p[1], p[2], p[3]);
    }
}
