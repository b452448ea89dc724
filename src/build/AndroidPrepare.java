// Build step of this project (run by exec-maven-plugin before compile): unpacks the Android
// libraries (AARs) that maven-dependency-plugin copied, puts their classes where javac, kotlinc
// and surefire see them, and runs Debian's aapt once to make R for the app and each library.
// Usage: java AndroidPrepare.java <project dir>
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Runs as one pass from main with no state outside its locals; the unzip and fixResources helpers
 * only touch the paths they are given.
 */
public class AndroidPrepare {
    /**
     * Passed to aapt with -I, so the resources and attributes that app and library XML take from
     * the android package resolve against this APK.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";

    public static void main(String[] args) throws Exception {
        // The project directory is args[0] if given, otherwise the current directory; every other
        // path is resolved under it.
        Path base = Paths.get(args.length > 0 ? args[0] : ".").toAbsolutePath();
        Path target = base.resolve("target");
        Path unpacked = target.resolve("aar-unpacked");
        List<Path> resDirs = new ArrayList<>();
        // A TreeSet keeps the package names sorted and free of duplicates, so two AARs with one
        // package add it once and --extra-packages lists them in the same order on every run.
        Set<String> packages = new TreeSet<>();
        // Two passes: AARs in target/aars go to target/classes, those in target/test-aars to
        // target/test-classes; a missing directory skips its pass.
        for (String[] set : new String[][]{{"aars", "classes"}, {"test-aars", "test-classes"}}) {
            Path dir = target.resolve(set[0]);
            if (!Files.isDirectory(dir)) continue;
            Path classesOut = target.resolve(set[1]);
            List<Path> aars;
            try (Stream<Path> s = Files.list(dir)) {
                // Sorting fixes the processing order. Since unzip replaces existing files, a class
                // found in two jars ends up as the copy from the AAR last by name, and resDirs
                // (hence the -S order) follows the same order.
                aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
            }
            for (Path aar : aars) {
                String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
                Path out = unpacked.resolve(name);
                unzip(aar, out, null);
                Path classesJar = out.resolve("classes.jar");
                // META-INF entries are skipped so the jars' manifests and signature files do not
                // land in the class output.
                if (Files.exists(classesJar)) unzip(classesJar, classesOut, "META-INF/");
                Path libs = out.resolve("libs");
                if (Files.isDirectory(libs)) {
                    try (Stream<Path> s = Files.list(libs)) {
                        for (Path jar : s.filter(p -> p.toString().endsWith(".jar")).collect(Collectors.toList()))
                            unzip(jar, classesOut, "META-INF/");
                    }
                }
                // Test AARs add classes only; their resources and packages never reach aapt.
                if (set[0].equals("test-aars")) continue;
                Path res = out.resolve("res");
                if (Files.isDirectory(res)) {
                    // The resources are rewritten in the unpacked copy before aapt reads them.
                    fixResources(res);
                    resDirs.add(res);
                }
                Path rtxt = out.resolve("R.txt");
                // A non-empty R.txt marks a library that has resources, and only then is its
                // manifest read; that manifest must exist, or readAllBytes throws and the step
                // fails.
                if (Files.exists(rtxt) && Files.size(rtxt) > 0) {
                    Matcher m = Pattern.compile("package=\"([^\"]+)\"")
                            .matcher(new String(Files.readAllBytes(out.resolve("AndroidManifest.xml"))));
                    // Only the first package="..." in the manifest text is taken; a manifest
                    // without one adds nothing.
                    if (m.find()) packages.add(m.group(1));
                }
            }
        }
        Path gen = target.resolve("generated-sources/r");
        Files.createDirectories(gen);
        // -f overwrites earlier output, -m writes R.java into package directories under -J, and
        // --auto-add-overlay lets later -S directories add resources the earlier ones lack.
        List<String> cmd = new ArrayList<>(Arrays.asList("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", FRAMEWORK));
        Path appRes = base.resolve("src/main/res");
        // The app's own res directory, when present, is the first -S, ahead of every library's.
        if (Files.isDirectory(appRes)) cmd.addAll(Arrays.asList("-S", appRes.toString()));
        for (Path r : resDirs) cmd.addAll(Arrays.asList("-S", r.toString()));
        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) cmd.addAll(Arrays.asList("-A", assets.toString()));
        // The app's own package is dropped from the list; aapt already writes R for the package of
        // the -M manifest.
        packages.remove("com.obrera.digitalvrl");
        // stubs/osmbonuspack stands in for osmbonuspack, whose R the app names; its bubble layout
        // comes with osmdroid-android
        packages.add("org.osmdroid.bonuspack");
        // Packages are joined with ':', e.g. {a.b, c.d} gives "a.b:c.d"; with none left the option
        // is omitted.
        if (!packages.isEmpty()) cmd.addAll(Arrays.asList("--extra-packages", String.join(":", packages)));
        // R sources go to target/generated-sources/r and the packaged resources to
        // target/resources.ap_.
        cmd.addAll(Arrays.asList("-J", gen.toString(), "-F", target.resolve("resources.ap_").toString()));
        // aapt's output goes straight to the build log; a non-zero exit aborts the build step with
        // an exception.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
    }

    /**
     * Extracts every file entry of zip under out, keeping its relative path. A null skipPrefix
     * keeps all entries; otherwise names starting with it are skipped. Directory entries are
     * skipped because parent directories are created per file.
     */
    static void unzip(Path zip, Path out, String skipPrefix) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                if (e.isDirectory() || (skipPrefix != null && e.getName().startsWith(skipPrefix))) continue;
                Path f = out.resolve(e.getName()).normalize();
                // An entry whose normalized path leaves out, such as "../x", is skipped instead of
                // written.
                if (!f.startsWith(out.normalize())) continue;
                Files.createDirectories(f.getParent());
                // Copies only the current entry: the zip stream stops at its end. An existing file
                // is replaced.
                Files.copy(in, f, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    // aapt v1 rejects three AAPT2-only forms found in AAR resources: rewrite them.
    static void fixResources(Path res) throws IOException {
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) {
            files = s.filter(f -> f.toString().endsWith(".xml")).collect(Collectors.toList());
        }
        // Matches an <attr> that declares an android: attribute, with or without format, either
        // self-closing or with a body up to the next </attr>, and keeps only the name: <attr
        // format="color" name="android:textColor"/> becomes <attr name="android:textColor"/>.
        // DOTALL lets a body span lines.
        Pattern androidAttr = Pattern.compile(
                "<attr(?: format=\"[^\"]*\")? name=\"(android:[A-Za-z]+)\"[^>]*?(/>|>.*?</attr>)", Pattern.DOTALL);
        for (Path f : files) {
            String text = new String(Files.readAllBytes(f), "UTF-8");
            String fixed;
            // Files in values* directories get the two declaration rewrites; XML anywhere else
            // (layouts, drawables and so on) gets only the id rewrite.
            if (f.getParent().getFileName().toString().startsWith("values")) {
                // <id name="x"/> becomes <item type="id" name="x"/>.
                fixed = text.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                fixed = androidAttr.matcher(fixed).replaceAll("<attr name=\"$1\"/>");
            } else {
                // Every "@id/x" reference becomes "@+id/x", so aapt creates the id if no file
                // declares it.
                fixed = text.replace("\"@id/", "\"@+id/");
            }
            // Only files whose text changed are written back, as UTF-8.
            if (!fixed.equals(text)) Files.write(f, fixed.getBytes("UTF-8"));
        }
    }
}
