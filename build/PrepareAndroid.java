// Build step run by Maven (exec-maven-plugin, JDK single-file launcher) before compile:
// unzips the AARs that maven-dependency-plugin copied, puts their classes on the class paths,
// runs Debian's aapt once to make R.java and the resources .ap_, and writes the
// test_config.properties through which Robolectric finds the manifest and resources.
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class PrepareAndroid {
    public static void main(String[] args) throws Exception {
        // The six positional arguments are: project directory, Maven target directory, the app's
        // package, minSdk, targetSdk and the path to the framework android.jar/framework-res given
        // to aapt -I; a missing argument stops the run with ArrayIndexOutOfBoundsException.
        Path project = Paths.get(args[0]), target = Paths.get(args[1]);
        String pkg = args[2], minSdk = args[3], targetSdk = args[4], frameworkRes = args[5];
        Path android = target.resolve("android");
        // The project's own res goes in first, and aapt lets the leftmost -S directory win on a
        // clash, so app resources override the AARs' copies; resDirs and assetDirs keep insertion
        // order for the same reason.
        List<String> resDirs = new ArrayList<>(), assetDirs = new ArrayList<>();
        // LinkedHashSet drops a package named by two AARs while keeping first-seen order for
        // --extra-packages.
        Set<String> packages = new LinkedHashSet<>();
        resDirs.add(project.resolve("src/main/res").toString());
        if (Files.isDirectory(project.resolve("src/main/assets"))) assetDirs.add(project.resolve("src/main/assets").toString());
        // Both scopes unpack classes, but only "main" AARs contribute res, assets and extra R
        // packages; test AARs just feed test-classes.
        for (String scope : new String[]{"main", "test"}) {
            Path dir = android.resolve("aars").resolve(scope);
            if (!Files.isDirectory(dir)) continue;
            Path classes = target.resolve(scope.equals("main") ? "classes" : "test-classes");
            List<Path> aars;
            // Sorting fixes the order of unpacking and of -S arguments, so repeated builds give
            // the same overlay order.
            try (Stream<Path> s = Files.list(dir)) { aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList()); }
            for (Path aar : aars) {
                String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
                Path out = android.resolve("aar").resolve(name);
                unzip(aar, out);
                List<Path> jars = new ArrayList<>();
                if (Files.exists(out.resolve("classes.jar"))) jars.add(out.resolve("classes.jar"));
                if (Files.isDirectory(out.resolve("libs"))) try (Stream<Path> s = Files.list(out.resolve("libs"))) { s.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add); }
                // All jars of an AAR are merged into the one classes directory with
                // REPLACE_EXISTING, so a class present in two jars ends up as the last one
                // written.
                for (Path jar : jars) unzipClasses(jar, classes);
                Path res = out.resolve("res");
                boolean hasRes = false;
                // A res directory that exists but is empty is not passed to aapt.
                if (Files.isDirectory(res)) try (Stream<Path> s = Files.list(res)) { hasRes = s.findAny().isPresent(); }
                Path rtxt = out.resolve("R.txt");
                // A zero-byte R.txt means the library declares no resources, so its package is
                // left out of --extra-packages and aapt makes no R class for it.
                boolean emptyR = Files.exists(rtxt) && Files.size(rtxt) == 0;
                if (scope.equals("main") && hasRes) resDirs.add(res.toString());
                if (scope.equals("main") && Files.isDirectory(out.resolve("assets"))) assetDirs.add(out.resolve("assets").toString());
                if (scope.equals("main") && !emptyR && Files.exists(out.resolve("AndroidManifest.xml"))) {
                    Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(new String(Files.readAllBytes(out.resolve("AndroidManifest.xml")), "UTF-8"));
                    // Only the first package="..." in the manifest is used; the app's own package
                    // is skipped because aapt already writes its R from the merged manifest.
                    if (m.find() && !m.group(1).equals(pkg)) packages.add(m.group(1));
                }
            }
        }
        // the manifest, with <uses-sdk> injected
        String manifest = new String(Files.readAllBytes(project.resolve("src/main/AndroidManifest.xml")), "UTF-8");
        // replaceFirst puts the tag right after the opening <manifest ...> via the $1
        // back-reference, and only when the manifest has no <uses-sdk> of its own.
        if (!manifest.contains("<uses-sdk")) manifest = manifest.replaceFirst("(<manifest[^>]*>)",
                "$1\n    <uses-sdk android:minSdkVersion=\"" + minSdk + "\" android:targetSdkVersion=\"" + targetSdk + "\"/>");
        Files.createDirectories(android);
        Path merged = android.resolve("AndroidManifest.xml");
        Files.write(merged, manifest.getBytes("UTF-8"));
        Path gen = target.resolve("generated-sources/aapt");
        Files.createDirectories(gen);
        // -f overwrites existing outputs and -m writes R.java under package directories in the -J
        // folder.
        List<String> cmd = new ArrayList<>(Arrays.asList("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", merged.toString(), "-I", frameworkRes));
        for (String r : resDirs) { cmd.add("-S"); cmd.add(r); }
        for (String a : assetDirs) { cmd.add("-A"); cmd.add(a); }
        // aapt takes the extra packages as one colon-separated list, e.g. "a.b:c.d".
        if (!packages.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", packages)); }
        cmd.addAll(Arrays.asList("-J", gen.toString(), "-F", android.resolve("resources.ap_").toString(),
                "--output-text-symbols", android.toString(), "--no-version-vectors"));
        // The exact command is saved so it can be rerun by hand after a failure.
        Files.write(android.resolve("aapt-command.txt"), String.join(" ", cmd).getBytes("UTF-8"));
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        BufferedReader in = new BufferedReader(new InputStreamReader(p.getInputStream()));
        // Output is drained before waitFor so a full pipe cannot block aapt; lines mentioning iCCP
        // are dropped.
        for (String line; (line = in.readLine()) != null; ) if (!line.contains("iCCP")) System.out.println(line);
        // A non-zero exit throws, which fails the Maven build before compile.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed: " + String.join(" ", cmd));
        // Written under test-classes so the file is on the test class path at
        // com/android/tools/test_config.properties.
        Path cfg = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        Files.write(cfg, ("android_merged_manifest=" + merged + "\nandroid_resource_apk=" + android.resolve("resources.ap_")
                + "\nandroid_custom_package=" + pkg + "\n").getBytes("UTF-8"));
    }

    static void unzip(Path zip, Path out) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                Path f = out.resolve(e.getName()).normalize();
                // Entries whose normalized path leaves the output directory, such as "../x", are
                // skipped.
                if (!f.startsWith(out)) continue;
                if (e.isDirectory()) { Files.createDirectories(f); continue; }
                // Parents are created here because an archive may list files without separate
                // directory entries.
                Files.createDirectories(f.getParent());
                Files.copy(in, f, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void unzipClasses(Path jar, Path out) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(jar))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                // META-INF is skipped so one jar's manifest or signature files are not copied
                // among the classes of another.
                if (e.isDirectory() || e.getName().startsWith("META-INF/")) continue;
                Path f = out.resolve(e.getName()).normalize();
                if (!f.startsWith(out)) continue;
                Files.createDirectories(f.getParent());
                Files.copy(in, f, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }
}
