/*
 * Stand-in for osmbonuspack's GeocoderNominatim (osmbonuspack is not served, and there is no
 * Nominatim server here): a working replacement that geocodes from the small gazetteer of Paris
 * streets beside it (gazetteer.txt), with only the members the app calls.
 */
package org.osmdroid.bonuspack.location;

import android.content.Context;
import android.location.Address;
import android.os.Bundle;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Finds the addresses whose street, locality and postal code hold every word of the name searched
 * (accents, case and punctuation aside); a number in the name is the house number, placed along its
 * stretch of street. Only addresses inside the box given by its south-west, then its north-east corner
 * are returned.
 */
public class GeocoderNominatim {

    private static List<String[]> gazetteer;

    public GeocoderNominatim(Context context) {
    }

    public List<Address> getFromLocationName(String locationName, int maxResults, double minLatitude,
            double minLongitude, double maxLatitude, double maxLongitude) throws IOException {
        List<String> words = new ArrayList<String>();
        Integer houseNumber = null;
        for (String word : normalize(locationName).split(" ")) {
            if (houseNumber == null && word.matches("\\d{1,4}")) {
                houseNumber = Integer.valueOf(word);
            } else if (!word.isEmpty()) {
                words.add(word);
            }
        }
        // the streets named by all the words come first; else the locality and postal code may name some
        boolean byStreet = false;
        for (String[] entry : load()) {
            byStreet |= words(entry[0]).containsAll(words);
        }
        List<Address> result = new ArrayList<Address>();
        for (String[] entry : load()) {
            int first = Integer.parseInt(entry[3]);
            int last = Integer.parseInt(entry[4]);
            List<String> entryWords = words(byStreet ? entry[0] : entry[0] + " " + entry[1] + " " + entry[2]);
            if (result.size() >= maxResults || words.isEmpty() || !entryWords.containsAll(words)
                    || houseNumber != null && (houseNumber < first || houseNumber > last)) {
                continue;
            }
            // along the stretch: at the house number, else half way
            double along = first == last ? 0 : ((houseNumber == null ? (first + last) / 2.0 : houseNumber) - first) / (last - first);
            String[] start = entry[5].split(",");
            String[] end = entry[6].split(",");
            double latitude = between(start[0], end[0], along);
            double longitude = between(start[1], end[1], along);
            if (latitude <= minLatitude || latitude >= maxLatitude || longitude <= minLongitude || longitude >= maxLongitude) {
                continue;
            }
            Address address = new Address(Locale.FRANCE);
            address.setLatitude(latitude);
            address.setLongitude(longitude);
            address.setLocality(entry[2]);
            address.setPostalCode(entry[1]);
            Bundle extras = new Bundle();
            extras.putString("display_name", (houseNumber == null ? "" : houseNumber + " ") + entry[0] + ", " + entry[2]
                    + ", " + entry[1] + ", France");
            address.setExtras(extras);
            result.add(address);
        }
        return result;
    }

    private static double between(String from, String to, double along) {
        double start = Double.parseDouble(from);
        return start + (Double.parseDouble(to) - start) * along;
    }

    private static List<String> words(String text) {
        return Arrays.asList(normalize(text).split(" "));
    }

    private static String normalize(String text) {
        String plain = Normalizer.normalize(text, Normalizer.Form.NFD).replaceAll("\\p{InCombiningDiacriticalMarks}+", "");
        return plain.toLowerCase(Locale.FRANCE).replaceAll("[^a-z0-9]+", " ").trim();
    }

    private static synchronized List<String[]> load() throws IOException {
        if (gazetteer == null) {
            InputStream in = GeocoderNominatim.class.getResourceAsStream("gazetteer.txt");
            if (in == null) {
                throw new IOException("the gazetteer is missing");
            }
            List<String[]> entries = new ArrayList<String[]>();
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
            try {
                for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                    if (!line.startsWith("#") && !line.trim().isEmpty()) {
                        entries.add(line.split("\\|"));
                    }
                }
            } finally {
                reader.close();
            }
            gazetteer = entries;
        }
        return gazetteer;
    }
}
