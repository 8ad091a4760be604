/*
 * Prepares an Android project for a plain JVM build. main reads the --key value pairs and clears
 * the output folder. It then hands each AAR to unpack, which copies the AAR's jars into a class
 * folder and, for main AARs only, extracts res/ and records package names. The collected folders
 * and names become the -S and --extra-packages arguments of one aapt run, placed after the app's
 * own res folder. resDirs and rPackages are the state shared between these steps; test AARs get
 * null for them and for the output folder, which turns resource and package collection off. Any
 * failure ends the program with an exception.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Build helper run by maven-antrun-plugin (generate-sources) as a single-file Java program.
 * 1. Copies the classes of every AAR (classes.jar and libs/*.jar) into a class folder:
 *    main AARs -> target/classes, test AARs -> target/test-classes.
 * 2. Unpacks each main AAR's res/ to target/aar/<package>/res.
 * 3. Runs aapt: R.java for the app package and for every AAR package that has resources
 *    (--extra-packages), and the binary resource package (-F) that Robolectric loads.
 * Arguments: --key value pairs: --main-aars, --test-aars (path lists), --classes, --test-classes, --out,
 * --manifest, --res, --assets (optional), --framework-res, --gen, --apk, --extra-packages (optional, a:b), --aapt.
 */
public class AndroidPrep {
    /**
     * Captures the value of the first package="..." in the whole text, with spaces allowed around
     * the equals sign; a single-quoted value does not match.
     */
    static final Pattern PKG = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"");

    public static void main(String[] a) throws Exception {
        Map<String, String> o = new HashMap<>();
        // Arguments are taken two at a time, so "--out t --gen g" gives {--out=t, --gen=g}; a
        // trailing unpaired argument is dropped, a repeated key keeps its last value, and a
        // missing value shifts every later pair.
        for (int i = 0; i + 1 < a.length; i += 2) o.put(a[i], a[i + 1]);
        // Made absolute and normalized because unpack checks extracted paths with startsWith
        // against it, which only works when both sides have the same form.
        Path out = Paths.get(o.get("--out")).toAbsolutePath().normalize();
        // Wiped first so res files of an AAR no longer on the list cannot linger and reach aapt.
        deleteTree(out);
        List<String> resDirs = new ArrayList<>();
        // A LinkedHashSet drops duplicate packages and keeps first-seen order, so the joined
        // --extra-packages value is the same on every run.
        LinkedHashSet<String> rPackages = new LinkedHashSet<>();
        for (String aar : split(o.get("--main-aars")))
            unpack(Paths.get(aar), Paths.get(o.get("--classes")), out, resDirs, rPackages);
        // The null output folder, list and set make unpack copy only classes: test AARs add no
        // resources and no R packages.
        for (String aar : split(o.get("--test-aars")))
            unpack(Paths.get(aar), Paths.get(o.get("--test-classes")), null, null, null);

        String appPackage = pkg(Files.readString(Paths.get(o.get("--manifest"))));
        // Splits on colon or comma, so "a:b,c" gives a, b and c; the empty default yields one
        // blank piece, which the test skips.
        for (String x : o.getOrDefault("--extra-packages", "").split("[:,]"))
            if (!x.isBlank()) rPackages.add(x.trim());   // app-side extra R packages, e.g. a second R package the code imports
        // aapt already writes R for the -M manifest's package, so the app package is kept out of
        // the extras even when an AAR or the option names it.
        rPackages.remove(appPackage);
        Path gen = Paths.get(o.get("--gen"));
        Path apk = Paths.get(o.get("--apk"));
        Files.createDirectories(gen);
        Files.createDirectories(apk.getParent());
        // -f overwrites existing output, -m writes R.java into package folders under gen, and
        // --auto-add-overlay lets a later -S folder add resources that the earlier ones lack.
        List<String> cmd = new ArrayList<>(List.of(o.getOrDefault("--aapt", "aapt"),
                "package", "-f", "-m", "--auto-add-overlay",
                "-M", o.get("--manifest"), "-I", o.get("--framework-res"),
                "-J", gen.toString(), "-F", apk.toString()));
        if (!rPackages.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", rPackages)); }
        // The app's res folder is added before every AAR folder; aapt lets the leftmost -S win a
        // clash, so app resources override library ones.
        if (Files.isDirectory(Paths.get(o.get("--res")))) { cmd.add("-S"); cmd.add(o.get("--res")); }
        for (String r : resDirs) { cmd.add("-S"); cmd.add(r); }
        String assets = o.get("--assets");
        if (assets != null && Files.isDirectory(Paths.get(assets))) { cmd.add("-A"); cmd.add(assets); }
        Process p;
        try {
            // inheritIO sends aapt's messages straight to the build log.
            p = new ProcessBuilder(cmd).inheritIO().start();
        } catch (IOException e) {
            throw new IOException("cannot run aapt; install it: apt-get install -y aapt android-framework-res", e);
        }
        int rc = p.waitFor();
        // A non-zero exit stops the build and shows the full command for rerunning by hand.
        if (rc != 0) throw new IllegalStateException("aapt failed (" + rc + "): " + String.join(" ", cmd));
        System.out.println("[AndroidPrep] R for " + appPackage + " + " + rPackages.size()
                + " AAR packages, " + resDirs.size() + " AAR res folders -> " + apk);
    }

    static void deleteTree(Path d) throws IOException {
        if (!Files.exists(d)) return;
        try (var s = Files.walk(d)) {
            // Reverse order puts a path's children before the path itself ("d/x" sorts after "d"),
            // so files are deleted before their folders.
            for (Path x : (Iterable<Path>) s.sorted(Comparator.reverseOrder())::iterator) Files.delete(x);
        }
    }

    static List<String> split(String s) {
        List<String> r = new ArrayList<>();
        if (s == null) return r;
        // File.pathSeparator is ":" on Unix and ";" on Windows, matching how the build passes path
        // lists; null or blank pieces give no entries.
        for (String x : s.split(File.pathSeparator)) if (!x.isBlank()) r.add(x.trim());
        return r;
    }

    static String pkg(String manifest) {
        Matcher m = PKG.matcher(manifest);
        if (!m.find()) throw new IllegalStateException("no package= in manifest");
        return m.group(1);
    }

    /**
     * A null out skips res/ extraction and a null rPackages skips R.txt, which is how test AARs
     * are handled. The package p comes from the AAR's manifest, or is the AAR's file name when it
     * has none; e.g. res/values/strings.xml in an AAR of package com.x goes to
     * out/com.x/res/values/strings.xml.
     */
    static void unpack(Path aar, Path classes, Path out, List<String> resDirs, Set<String> rPackages) throws IOException {
        try (ZipFile z = new ZipFile(aar.toFile())) {
            ZipEntry me = z.getEntry("AndroidManifest.xml");
            String p = me == null ? aar.getFileName().toString() : pkg(new String(z.getInputStream(me).readAllBytes(), "UTF-8"));
            boolean hasRes = false;
            for (Enumeration<? extends ZipEntry> en = z.entries(); en.hasMoreElements(); ) {
                ZipEntry e = en.nextElement();
                String n = e.getName();
                if (e.isDirectory()) continue;
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    copyClasses(z.getInputStream(e), classes);
                } else if (out != null && n.startsWith("res/")) {
                    hasRes = true;
                    Path t = out.resolve(p).resolve(n).normalize();
                    // An entry name with ".." that would land outside out stops the run instead of
                    // writing there.
                    if (!t.startsWith(out)) throw new IOException("bad entry " + n);
                    Files.createDirectories(t.getParent());
                    try (InputStream in = z.getInputStream(e)) { Files.copy(in, t, StandardCopyOption.REPLACE_EXISTING); }
                } else if (rPackages != null && n.equals("R.txt") && e.getSize() != 0) {
                    rPackages.add(p);
                }
            }
            // Done once after the loop, so each AAR adds its res folder only once, and its package
            // gets R even without an R.txt.
            if (hasRes) { resDirs.add(out.resolve(p).resolve("res").toString()); rPackages.add(p); }
        }
    }

    static void copyClasses(InputStream jar, Path dir) throws IOException {
        dir = dir.toAbsolutePath().normalize();
        try (ZipInputStream zin = new ZipInputStream(jar)) {
            for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
                String n = e.getName();
                // META-INF is skipped so the manifest and signature files of different jars do not
                // overwrite each other in the shared class folder.
                if (e.isDirectory() || n.startsWith("META-INF/")) continue;
                Path t = dir.resolve(n).normalize();
                if (!t.startsWith(dir)) throw new IOException("bad entry " + n);
                Files.createDirectories(t.getParent());
                // ZipInputStream reads only up to the end of the current entry, so the copy takes
                // just this file; a class already copied from an earlier jar is replaced, so the
                // last jar wins.
                Files.copy(zin, t, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }
}
