/*
 * Stores a list and a map through the plugin's storage classes in this JVM, stops the server, then
 * reopens them in a forked JVM whose main prints what came back.
 */
package io.github.SelbeRio.api;

import static io.github.SelbeRio.api.Start.assertPrinted;

import io.github.SelbeRio.api.datastorage.BasicConverters;
import io.github.SelbeRio.api.datastorage.ListStorage;
import io.github.SelbeRio.api.datastorage.MapStorage;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Path;
import java.util.Collection;
import java.util.List;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StorageTest {

	@Test
	void listAndMapStorageKeepTheirEntriesAcrossARestart(@TempDir Path root) throws Exception {
		Server server = Start.start(root, new ByteArrayOutputStream());
		ListStorage<Integer> numbers = numbers();
		numbers.add(3);
		numbers.add(7);
		numbers.save();
		MapStorage<Collection<String>> tags = tags();
		tags.put("Steve", List.of("red", "blue"));
		tags.put("Alex", List.of("green"));
		tags.put("Sam", List.of());
		// Alex is removed before saving, so he must not appear after the restart, while Sam's
		// empty list must still come back.
		tags.remove("Alex");
		tags.save();
		server.stop();
		// fork runs the main below, with root as its working directory.
		assertPrinted(Start.fork(root, StorageTest.class), "numbers [3, 7]", "tags {Steve=[red, blue], Sam=[]}", "Sam has 0");
	}

	/** The restart, in a new JVM: the same storages, opened again. */
	public static void main(String[] args) throws Exception {
		// new File(".") is the root here because fork starts this JVM inside it; the server's
		// output is dropped, so only the printed lines are checked.
		Server server = new Server(new File("."), new PrintStream(new ByteArrayOutputStream()));
		server.start();
		System.out.println("numbers " + numbers());
		MapStorage<Collection<String>> tags = tags();
		System.out.println("tags " + tags);
		System.out.println("Sam has " + tags.get("Sam").size());
		server.stop();
	}

	private static ListStorage<Integer> numbers() {
		// Both JVMs build the storages with the same names and converters, so they open the same
		// stored data.
		return new ListStorage<Integer>("numbers", new BasicConverters.IntConverters(), APIPlugin.instance);
	}

	private static MapStorage<Collection<String>> tags() {
		return new MapStorage<Collection<String>>("tags",
				new BasicConverters.CollectionConverters<String>(new BasicConverters.StringConverters()), APIPlugin.instance);
	}
}
