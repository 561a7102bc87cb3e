// Build step: unpacks the AARs that Maven copied (classes onto the class path, res for aapt), builds an
// attribute stub for framework attrs newer than Debian's framework-res, runs aapt for R and the resource
// apk, and writes Robolectric's test_config.properties.
import java.io.*;
import java.lang.reflect.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * main unpacks each AAR in target/aars into target/classes and target/aar-res, collecting its res
 * folder and, when R.txt is non-empty, its manifest package; test-only AARs go to
 * target/test-classes without res. attrStub must run before the main aapt call, which includes its
 * apk beside FRAMEWORK and emits R sources for the collected packages. test_config.properties is
 * written only if aapt exits zero, since run throws otherwise.
 */
public class AndroidPrep {
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    /**
     * Colon-separated seed for --extra-packages; aapt also emits an R class under each listed
     * package.
     */
    static final String OWN_PACKAGES = "com.jalvivan.module_home:com.jalvivan.module_host:com.jalvivan.libbasecoreui:"
            + "com.galtalio.module_user:androidx.databinding:com.shuyu.gsyvideoplayer";

    public static void main(String[] args) throws Exception {
        // args[0] is the project root and args[1] the jar whose android.R$attr fields feed
        // attrStub.
        Path base = Paths.get(args[0]), target = base.resolve("target");
        List<String> resDirs = new ArrayList<>();
        // A TreeSet drops a package seen twice and keeps --extra-packages in a fixed sorted order.
        Set<String> packages = new TreeSet<>(Arrays.asList(OWN_PACKAGES.split(":")));
        Set<String> mainAars = new HashSet<>();
        for (Path aar : list(target.resolve("aars"))) {
            mainAars.add(aar.getFileName().toString());
            String pkg = unpack(aar, target.resolve("classes"), target.resolve("aar-res"));
            Path res = target.resolve("aar-res").resolve(aar.getFileName() + "/res");
            if (Files.isDirectory(res)) resDirs.add(res.toString());
            // pkg is null for an AAR with no R.txt or an empty one, so it adds no extra package.
            if (pkg != null) packages.add(pkg);
        }
        for (Path aar : list(target.resolve("test-aars")))
            if (!mainAars.contains(aar.getFileName().toString())) unpack(aar, target.resolve("test-classes"), null);
        Path stub = attrStub(target, args[1]);
        Path r = target.resolve("generated-sources/r");
        Files.createDirectories(r);
        // aapt scans -S folders left to right and the first match wins, so src/main/res overrides
        // stubs/res, which overrides AAR res in file-name order; --auto-add-overlay lets later
        // folders add new resources.
        List<String> cmd = new ArrayList<>(Arrays.asList("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", FRAMEWORK, "-I", stub.toString(),
                "-J", r.toString(), "-F", target.resolve("app-res.ap_").toString(), "-S", base.resolve("src/main/res").toString()));
        if (Files.isDirectory(base.resolve("stubs/res"))) cmd.addAll(Arrays.asList("-S", base.resolve("stubs/res").toString()));
        for (String d : resDirs) cmd.addAll(Arrays.asList("-S", d));
        // Removed only after all AARs are merged, so it never appears as an extra package; it is
        // the custom package given to Robolectric below.
        packages.remove("com.jalvivan.moduledev");
        cmd.addAll(Arrays.asList("--extra-packages", String.join(":", packages)));
        run(cmd);
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml")
                + "\nandroid_resource_apk=" + target.resolve("app-res.ap_")
                + "\nandroid_custom_package=com.jalvivan.moduledev\n");
    }

    static List<Path> list(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) return List.of();
        // Sorted so the unpacking order, and so which jar's same-named class wins, does not depend
        // on directory listing order.
        try (var s = Files.list(dir)) { return s.filter(p -> p.toString().endsWith(".aar")).sorted().toList(); }
    }

    /** Unpacks classes.jar and libs/*.jar into classes, res into resRoot; returns the package when R.txt has entries. */
    static String unpack(Path aar, Path classes, Path resRoot) throws IOException {
        String pkg = null;
        boolean hasR = false;
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                String n = e.getName();
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    try (ZipInputStream in = new ZipInputStream(zip.getInputStream(e))) { extractJar(in, classes); }
                } else if (resRoot != null && n.startsWith("res/") && !e.isDirectory()) {
                    Path out = resRoot.resolve(aar.getFileName() + "/" + n);
                    Files.createDirectories(out.getParent());
                    byte[] data = zip.getInputStream(e).readAllBytes();
                    // Only res/values* files are rewritten: <id name="foo" /> becomes <item
                    // type="id" name="foo"/>; other resources are copied byte for byte.
                    if (n.startsWith("res/values")) data = new String(data, "UTF-8")
                            .replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>").getBytes("UTF-8");
                    Files.write(out, data);
                } else if (n.equals("AndroidManifest.xml")) {
                    // A regex, not an XML parser: the first package="..." text in the manifest
                    // wins.
                    Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(new String(zip.getInputStream(e).readAllBytes(), "UTF-8"));
                    if (m.find()) pkg = m.group(1);
                } else if (n.equals("R.txt")) {
                    hasR = zip.getInputStream(e).readAllBytes().length > 0;
                }
            }
        }
        return hasR ? pkg : null;
    }

    static void extractJar(ZipInputStream in, Path dir) throws IOException {
        for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
            String n = e.getName();
            // matches covers the whole name and .* spans slashes, so signature files in META-INF
            // subfolders are skipped too.
            if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.matches("META-INF/.*\\.(SF|RSA|DSA)")) continue;
            Path out = dir.resolve(n);
            Files.createDirectories(out.getParent());
            // Copies just the current entry; a later jar replaces an earlier one's file of the
            // same name.
            Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /** An apk of package "android" declaring the framework attrs that Debian's framework-res lacks. */
    static Path attrStub(Path target, String androidAll) throws Exception {
        Path dir = target.resolve("attr-stub"), apk = target.resolve("attr-stub.apk");
        // An existing apk is reused as is, even if args[1] now names another jar.
        if (Files.exists(apk)) return apk;
        Files.createDirectories(dir.resolve("res/values"));
        StringBuilder attrs = new StringBuilder("<resources>\n"), pub = new StringBuilder("<resources>\n");
        try (URLClassLoader cl = new URLClassLoader(new URL[]{Paths.get(androidAll).toUri().toURL()}, null)) {
            for (Field f : cl.loadClass("android.R$attr").getFields()) {
                int id = f.getInt(null);
                // Keeps ids of the form 0x0101xxxx from 0x01010607 up: 0x01010607 is kept,
                // 0x01010606 and 0x01020001 are not.
                if (id < 0x01010607 || (id & 0xffff0000) != 0x01010000) continue;
                attrs.append("<attr name=\"").append(f.getName()).append("\"/>\n");
                // toHexString drops leading zeros, so id 0x01010607 is written as 0x1010607.
                pub.append("<public type=\"attr\" name=\"").append(f.getName()).append("\" id=\"0x")
                        .append(Integer.toHexString(id)).append("\"/>\n");
            }
        }
        Files.writeString(dir.resolve("res/values/attrs.xml"), attrs + "</resources>\n");
        Files.writeString(dir.resolve("res/values/public.xml"), pub + "</resources>\n");
        Files.writeString(dir.resolve("AndroidManifest.xml"), "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
        // -x makes aapt give this package the framework id 0x01, matching the pinned public ids.
        run(List.of("aapt", "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
                "-S", dir.resolve("res").toString(), "-F", apk.toString()));
        return apk;
    }

    static void run(List<String> cmd) throws Exception {
        // Merging stderr into stdout lets one read drain both, so aapt cannot block on a full
        // stderr pipe before waitFor.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes());
        if (p.waitFor() != 0) {
            // Output is shown only on failure, minus lines starting with ResourceType W; (?m)
            // makes ^ match at each line.
            System.err.println(out.replaceAll("(?m)^ResourceType W.*\n", ""));
            throw new IllegalStateException("failed: " + String.join(" ", cmd));
        }
    }
}
