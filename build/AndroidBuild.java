/*
 * Runs as one pass in a fixed order. It first clears the files the previous pass extracted and
 * collects the android.support classes that any listed AAR defines. Then, for each AAR, it decides
 * whether to jetify, unpacks it, and copies its jar contents into a class output. For main AARs
 * only, it also gathers the manifest, resource folder, package and assets. The gathered manifests
 * go to ManifestMerger2, and the merged manifest, resource folders, merged assets and package list
 * become a single aapt call. The helpers either scan zip contents in memory or write files to
 * disk.
 */
import com.android.manifmerger.ManifestMerger2;
import com.android.manifmerger.ManifestSystemProperty;
import com.android.manifmerger.MergingReport;
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import com.android.utils.StdLogger;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

/**
 * Build step run by maven-antrun at generate-sources: Maven puts no AAR on a class path and has
 * no aapt, so this unpacks the AARs that the dependency plugin listed (target/aars.txt for the
 * app, target/aars-test.txt adds the test-only ones), jetifies those still on the support library,
 * extracts their classes into target/classes (test-only ones into target/test-classes), merges the
 * manifests and runs Debian's aapt for R and the resource package that Robolectric loads.
 * What it extracted is listed in target/aar-extracted.txt and deleted on the next run.
 */
public class AndroidBuild {
    /**
     * Passed to aapt as -I so that references to framework resources resolve while packaging.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    /**
     * Both values feed the manifest merger overrides and the aapt flags, so the merged manifest
     * and the resource package agree.
     */
    static final String MIN_SDK = "21", TARGET_SDK = "29";

    public static void main(String[] args) throws Exception {
        // args[0] is the project base directory; if it is missing, the call throws
        // ArrayIndexOutOfBoundsException before any work is done.
        Path base = Path.of(args[0]), target = base.resolve("target");
        Path classes = target.resolve("classes"), testClasses = target.resolve("test-classes");
        Path record = target.resolve("aar-extracted.txt");
        // Deleting what the last pass extracted keeps classes from an AAR that is no longer listed
        // from staying in the class outputs.
        if (Files.exists(record)) {
            for (String line : Files.readAllLines(record)) Files.deleteIfExists(Path.of(line));
        }
        List<String> extracted = new ArrayList<>();
        // Only AARs in aars-test.txt are processed. This list only decides which of them count as
        // main rather than test-only.
        List<File> main = list(target.resolve("aars.txt"));
        // A missing list file gives an empty list, and then the loop does nothing.
        List<File> all = list(target.resolve("aars-test.txt"));
        Path unpacked = target.resolve("aars");
        List<Path> resDirs = new ArrayList<>();
        List<File> manifests = new ArrayList<>();
        List<Path> assetDirs = new ArrayList<>();
        // Insertion order is kept and duplicates are dropped, so --extra-packages names each
        // package once, in AAR order.
        Set<String> packages = new LinkedHashSet<>();
        // Computed over every AAR, test-only ones included, before any jetify decision. A support
        // reference that some other AAR satisfies therefore does not force the jetifier.
        Set<String> defined = supportClassesDefined(all);
        for (File aar : all) {
            // File.equals compares path names, so an AAR must be written with the same path in
            // both lists to count as main.
            boolean testOnly = !main.contains(aar);
            // The jetified copy is written under target/jetified with the same file name; the
            // original AAR is left untouched.
            File source = needsJetifier(aar, defined) ? jetify(aar, target.resolve("jetified")) : aar;
            // For example, foo-1.0.aar unpacks to target/aars/foo-1.0. Unpacking over an existing
            // folder replaces files but does not remove stale ones.
            Path dir = unpacked.resolve(aar.getName().replaceAll("\\.aar$", ""));
            unzip(source, dir);
            Path into = testOnly ? testClasses : classes;
            List<Path> jars = new ArrayList<>();
            // An AAR may carry classes.jar, extra jars under libs, both, or neither.
            if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
            if (Files.isDirectory(dir.resolve("libs"))) {
                try (var s = Files.list(dir.resolve("libs"))) {
                    s.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add);
                }
            }
            // Jars later in the list overwrite same-named entries from earlier ones.
            for (Path jar : jars) extractClasses(jar, into, extracted);
            // Test-only AARs contribute classes only; their manifest, resources and assets are
            // never used.
            if (testOnly) continue;
            if (Files.isDirectory(dir.resolve("assets"))) assetDirs.add(dir.resolve("assets"));
            Path manifest = dir.resolve("AndroidManifest.xml");
            if (Files.exists(manifest)) {
                manifests.add(manifest.toFile());
                String pkg = packageOf(Files.readString(manifest));
                Path res = dir.resolve("res");
                // A res folder with only empty subfolders is skipped. A package is recorded only
                // together with resources, so aapt generates R classes just for AARs that have
                // them. A manifest without a package attribute still adds its resources.
                if (Files.isDirectory(res) && hasFiles(res)) {
                    resDirs.add(res);
                    if (pkg != null) packages.add(pkg);
                }
            }
        }
        Files.createDirectories(target);
        // The record is written before merging and aapt run, so the next pass cleans these files
        // even if a later step fails.
        Files.write(record, extracted);

        Path merged = target.resolve("AndroidManifest.xml");
        // The app's own manifest is the merge base, and the SDK overrides replace whatever the
        // manifests declare.
        ManifestMerger2.Invoker invoker = ManifestMerger2.newMerger(
                base.resolve("src/main/AndroidManifest.xml").toFile(),
                new StdLogger(StdLogger.Level.WARNING), ManifestMerger2.MergeType.APPLICATION)
                .setOverride(ManifestSystemProperty.MIN_SDK_VERSION, MIN_SDK)
                .setOverride(ManifestSystemProperty.TARGET_SDK_VERSION, TARGET_SDK);
        // Library manifests are added in AAR list order.
        for (File m : manifests) invoker.addLibraryManifest(m);
        MergingReport report = invoker.merge();
        // A failed merge stops the build with the merger's log records in the message.
        if (report.getResult().isError()) {
            throw new IllegalStateException("manifest merge failed: " + report.getLoggingRecords());
        }
        // target/AndroidManifest.xml is both aapt's -M input and the merged-manifest path handed
        // to tests.
        Files.writeString(merged, report.getMergedDocument(MergingReport.MergedManifestKind.MERGED));

        Path genR = target.resolve("generated-sources/r");
        Files.createDirectories(genR);
        // aapt gives the leftmost -S folder precedence, so the app's res overrides same-named
        // library resources. --auto-add-overlay lets resources that exist only in library folders
        // be added. -m creates package folders under the -J output.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", merged.toString(), "-I", FRAMEWORK, "-J", genR.toString(),
                "-F", target.resolve("resources.ap_").toString(),
                "--min-sdk-version", MIN_SDK, "--target-sdk-version", TARGET_SDK,
                "-S", base.resolve("src/main/res").toString()));
        Path assets = target.resolve("merged-assets");
        // Rebuilding the folder from empty keeps assets removed from a library or the app from
        // lingering.
        deleteTree(assets);
        Files.createDirectories(assets);
        for (Path dir : assetDirs) copyTree(dir, assets);
        // App assets are copied last with replace, so they win over a library asset at the same
        // path; among libraries, the later AAR wins.
        copyTree(base.resolve("src/main/assets"), assets);
        cmd.addAll(List.of("-A", assets.toString()));
        for (Path res : resDirs) cmd.addAll(List.of("-S", res.toString()));
        // For example, two packages a.b and c.d give "a.b:c.d", so R classes are generated for
        // those packages too.
        cmd.addAll(List.of("--extra-packages", String.join(":", packages)));
        // inheritIO sends aapt's output to the build log; any nonzero exit aborts the build.
        Process aapt = new ProcessBuilder(cmd).inheritIO().start();
        if (aapt.waitFor() != 0) throw new IllegalStateException("aapt failed");

        // Written under test-classes so the file is on the test class path.
        Path config = testClasses.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_resource_apk=" + target.resolve("resources.ap_") + "\n"
                + "android_merged_manifest=" + merged + "\n"
                + "android_merged_assets=" + assets + "\n"
                + "android_custom_package=com.cyratec.infinitytouch\n");
    }

    /** Copies a folder's files over those already in the target folder; a missing folder is skipped. */
    static void copyTree(Path from, Path to) throws IOException {
        // Walking starts at from itself, whose relative path is empty, so to gets created too.
        if (!Files.isDirectory(from)) return;
        try (var s = Files.walk(from)) {
            // Files.walk lists a folder before its contents, so each target folder exists before
            // its files are copied.
            for (Path p : (Iterable<Path>) s::iterator) {
                Path q = to.resolve(from.relativize(p).toString());
                if (Files.isDirectory(p)) Files.createDirectories(q);
                else Files.copy(p, q, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /**
     * A missing folder is a no-op.
     */
    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (var s = Files.walk(dir)) {
            // Reverse path order puts a/b/c before a/b before a, so each folder is empty by the
            // time it is deleted. Failed deletes are ignored.
            s.sorted(Collections.reverseOrder()).forEach(p -> p.toFile().delete());
        }
    }

    /**
     * Reads a single path-separator-joined line, for example "x.aar:y.aar" on Unix, into files. A
     * missing file or empty pieces give no entries.
     */
    static List<File> list(Path file) throws IOException {
        List<File> files = new ArrayList<>();
        if (!Files.exists(file)) return files;
        for (String p : Files.readString(file).trim().split(File.pathSeparator)) {
            if (!p.isEmpty()) files.add(new File(p));
        }
        return files;
    }

    static boolean hasFiles(Path dir) throws IOException {
        try (var s = Files.walk(dir)) {
            // Any regular file at any depth counts; folders alone do not.
            return s.anyMatch(Files::isRegularFile);
        }
    }

    /**
     * Finds the first package="…" in the raw text without parsing XML. For example, package="x.y"
     * gives "x.y"; without a match it returns null.
     */
    static String packageOf(String manifest) {
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(manifest);
        return m.find() ? m.group(1) : null;
    }

    /**
     * Matches slash-form internal names as stored in class files, $ included, so inner classes are
     * caught and reduced to their outer class later.
     */
    static final Pattern CLASS_REF = Pattern.compile("android/support/[A-Za-z0-9_/$]+");
    /**
     * Matches dotted names whose last segment is capitalized. For example,
     * android.support.v7.widget.Toolbar becomes android/support/v7/widget/Toolbar after the dot
     * replacement.
     */
    static final Pattern XML_REF = Pattern.compile("android\\.support\\.[a-z0-9.]+\\.[A-Z][A-Za-z0-9_]*");

    /** The android.support classes that the AARs define themselves (androidx core and media do). */
    static Set<String> supportClassesDefined(List<File> aars) throws IOException {
        Set<String> defined = new HashSet<>();
        for (File aar : aars) {
            forEachJarEntry(aar, (name, bytes) -> {
                if (name.startsWith("android/support/") && name.endsWith(".class")) {
                    // Strips the six characters of ".class", so
                    // android/support/v4/os/ResultReceiver.class becomes
                    // android/support/v4/os/ResultReceiver.
                    defined.add(name.substring(0, name.length() - 6));
                }
            });
        }
        return defined;
    }

    /** An AAR needs the jetifier when its classes or XML name android.support classes no AAR defines. */
    static boolean needsJetifier(File aar, Set<String> defined) throws IOException {
        // A one-element array, because the lambda cannot assign a captured local.
        boolean[] found = {false};
        forEachJarEntry(aar, (name, bytes) -> {
            // Once one unmet reference is found, later entries are skipped, though the zip is
            // still walked to the end.
            if (found[0]) return;
            // ISO-8859-1 maps every byte to one char, so binary class data decodes without error
            // and ASCII names stay intact for the regex.
            String s = new String(bytes, StandardCharsets.ISO_8859_1);
            Matcher m = (name.endsWith(".class") ? CLASS_REF : XML_REF).matcher(s);
            while (m.find()) {
                // Dots become slashes and everything from $ on is dropped. For example,
                // android/support/v4/app/Fragment$SavedState is looked up as
                // android/support/v4/app/Fragment.
                String c = m.group().replace('.', '/').replaceAll("\\$.*", "");
                if (!defined.contains(c)) found[0] = true;
            }
        });
        return found[0];
    }

    /** Visits the .class entries of an AAR's jars and the AAR's XML files. */
    static void forEachJarEntry(File aar, BiConsumer<String, byte[]> visitor) throws IOException {
        try (ZipFile zip = new ZipFile(aar)) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                String n = e.getName();
                // XML files at any depth in the AAR are visited, but class files only when they
                // sit inside a nested jar.
                if (n.endsWith(".xml")) visitor.accept(n, zip.getInputStream(e).readAllBytes());
                if (n.endsWith(".jar")) {
                    // Nested jars are streamed from the outer zip without being written out;
                    // readAllBytes reads only the current entry.
                    try (ZipInputStream jar = new ZipInputStream(zip.getInputStream(e))) {
                        for (ZipEntry c; (c = jar.getNextEntry()) != null; ) {
                            if (c.getName().endsWith(".class")) visitor.accept(c.getName(), jar.readAllBytes());
                        }
                    }
                }
            }
        }
    }

    static File jetify(File aar, Path dir) throws IOException {
        Files.createDirectories(dir);
        // All jetified AARs share one folder, keyed by file name.
        File out = dir.resolve(aar.getName()).toFile();
        // Uses the jetifier's default configuration.
        Processor processor = Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, true, false, false, null);
        processor.transform2(Set.of(new FileMapping(aar, out)), true, false);
        return out;
    }

    static void unzip(File zip, Path dir) throws IOException {
        try (ZipFile z = new ZipFile(zip)) {
            for (ZipEntry e : Collections.list(z.entries())) {
                // After normalize, an entry such as ../x resolves outside dir and is skipped by
                // the check below.
                Path p = dir.resolve(e.getName()).normalize();
                if (!p.startsWith(dir)) continue;
                if (e.isDirectory()) {
                    Files.createDirectories(p);
                } else {
                    // Parents are created because zips may omit folder entries.
                    Files.createDirectories(p.getParent());
                    try (InputStream in = z.getInputStream(e)) {
                        Files.copy(in, p, StandardCopyOption.REPLACE_EXISTING);
                    }
                }
            }
        }
    }

    static void extractClasses(Path jar, Path into, List<String> extracted) throws IOException {
        try (ZipFile z = new ZipFile(jar.toFile())) {
            for (ZipEntry e : Collections.list(z.entries())) {
                // Folder entries and META-INF/MANIFEST* entries are skipped. Every other entry is
                // copied, resources as well as classes.
                if (e.isDirectory() || e.getName().startsWith("META-INF/MANIFEST")) continue;
                Path p = into.resolve(e.getName()).normalize();
                // Entries that would land outside into are skipped.
                if (!p.startsWith(into)) continue;
                Files.createDirectories(p.getParent());
                try (InputStream in = z.getInputStream(e)) {
                    Files.copy(in, p, StandardCopyOption.REPLACE_EXISTING);
                }
                // Each written path is recorded so the next build deletes it first.
                extracted.add(p.toString());
            }
        }
    }
}
