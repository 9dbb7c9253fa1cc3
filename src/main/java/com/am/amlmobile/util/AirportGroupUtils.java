/*
 * Static helpers that search, group and locate airports, and group reward packages for display.
 * groupAirports and groupPackages take one or two response lists. They fill each item's region,
 * continent and subregion from a second list entry with the same airport code, or else from the
 * item's own fields. groupAirports then buckets airports by country code, and groupPackages splits
 * packages into runs of equal miles required. Both modify the airports and lists they are given:
 * they set fields, sort, and groupPackages removes entries. filterAirports and findNearestAirport
 * read a list of airport groups without changing the groups.
 */
package com.am.amlmobile.util;

import android.location.Location;
import android.text.TextUtils;

import com.am.amlmobile.models.AirportListResponse;
import com.am.amlmobile.models.DestinationResponse;
import com.am.amlmobile.models.LVOAirport;
import com.am.amlmobile.models.LVOAirportGroup;
import com.am.amlmobile.models.LVOPackage;
import com.am.amlmobile.models.LVOPackageGroup;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class AirportGroupUtils
{
	/**
	 * Filter Airport list by search String. A group whose subregion or
	 * continent matches the search string is kept whole; otherwise a copy of
	 * the group with only its matching airports is added.
	 * 
	 * @param list
	 *            list used to do searching
	 * @param searchString
	 *            searchString
	 * @return filtered airport group list
	 */
	public static List<LVOAirportGroup> filterAirports(List<LVOAirportGroup> list, String searchString)
	{
		// A fresh list is returned in every case, so a null input list or a pattern that fails to
		// compile yields an empty list rather than null.
		List<LVOAirportGroup> filterAirportList = new ArrayList<LVOAirportGroup>();
		if (list != null)
		{
			try
			{
				// escape special characters
				searchString = searchString.replaceAll("([-/\\\\\\\\^$*+?.()|\\[\\]{}])", "\\\\" + "$1");
				// Trimming happens after escaping, so a search of "kai " becomes "kai" before the
				// pattern is built.
				searchString = searchString.trim();
				// The leading \b anchors the search at the start of a word: "kong" finds "Hong
				// Kong", but "ong" does not. UNICODE_CASE extends case-insensitive matching beyond
				// ASCII letters. An empty search leaves only \b, which finds a match in any text
				// containing a word character.
				Pattern p = Pattern.compile("\\b" + searchString, Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
				for (LVOAirportGroup airportGroup : list)
				{
					// A match on the group's own subregion or continent keeps the whole group, so
					// its airports are not tested one by one.
					if (!p.matcher(airportGroup.getSubregion()).find() && !p.matcher(airportGroup.getContinent()).find())
					{
						LVOAirportGroup filterAirportGroup = null;

						for (LVOAirport fakeAirport : airportGroup.getAirportList())
						{
							// The fields are joined with spaces so \b can match at the start of
							// each field. A null field is concatenated as the text "null".
							String airportKeyword = fakeAirport.getAirportCode() + " " + fakeAirport.getAirportShortName() + " " + fakeAirport.getCityName() + " " + fakeAirport.getSubregion() + " " + fakeAirport.getRegion();
							if (p.matcher(airportKeyword).find())
							{
								// The copied group is created only when its first airport matches,
								// so groups with no matching airport never appear in the result.
								if (filterAirportGroup == null)
								{
									// airport group to be added lazily
									filterAirportGroup = new LVOAirportGroup();
									filterAirportGroup.setRegion(airportGroup.getRegion());
									filterAirportGroup.setSubregion(airportGroup.getSubregion());
									filterAirportGroup.setContinent(airportGroup.getContinent());
									filterAirportList.add(filterAirportGroup);
								}
								filterAirportGroup.getAirportList().add(fakeAirport);
							}

						}
					}
					else
					{
						// The input group object itself is added, not a copy, so the result shares
						// it with the caller's list.
						filterAirportList.add(airportGroup);
					}
				}
			}
			catch (PatternSyntaxException e)
			{
				// Only Pattern.compile can throw this, and it runs before the loop, so a failure
				// leaves the result empty.
				e.printStackTrace();

			}
		}
		return filterAirportList;
	}

	/**
	 * find airport with a given location
	 * 
	 * @param location
	 *            location which needed to find nearest airport
	 * @param airportGroupList
	 *            airportgrouplist
	 * @return nearest airport, else the first airport with code HKG
	 */
	public static LVOAirport findNearestAirport(Location location, List<LVOAirportGroup> airportGroupList)
	{
		// Without a location, curLatLng stays null and the loop only looks for the HKG fallback.
		LatLng curLatLng = null;
		LVOAirport airport = null;
		if (location != null)
		{
			curLatLng = new LatLng(location.getLatitude(), location.getLongitude());
		}
		// Starting at Double.MAX_VALUE lets the first airport within the limit become the initial
		// best.
		double range = Double.MAX_VALUE;

		for (LVOAirportGroup airportGroup : airportGroupList)
		{
			for (LVOAirport ap : airportGroup.getAirportList())
			{

				// The first HKG airport is taken only while nothing has been chosen yet. If a
				// distance match was already found, HKG is not used as a fallback, though a later
				// closer match still replaces it.
				if (ap.getAirportCode().equals("HKG"))
				{
					if (airport == null)
					{
						airport = ap;
					}
				}

				if (curLatLng == null)
				{
					continue;
				}
				String latStr = ap.getLatitude();
				String lngStr = ap.getLongitude();

				if (!TextUtils.isEmpty(latStr) && !TextUtils.isEmpty(lngStr))
				{
					try
					{
						double lat = Double.parseDouble(latStr);
						double lng = Double.parseDouble(lngStr);
						double r = AndroidUtils.distanceKm(curLatLng, new LatLng(lat, lng));
						// Distances above 50000 are ignored. The strict < keeps the earlier
						// airport on ties: two airports both at 12 leave the first one.
						if (r <= 50000 && r < range)
						{
							range = r;
							airport = ap;
						}
					}
					catch (NumberFormatException e)
					{
						// airports with invalid coordinates are skipped
					}
				}
			}
		}
		// Null when there is no usable distance match and no HKG airport.
		return airport;

	}

	/**
	 * group airport list by country code
	 * 
	 * @param airportResponses
	 *            raw airport lists
	 * @return grouped airport list
	 */
	public static List<LVOAirportGroup> groupAirports(final List<AirportListResponse> airportResponses)
	{
		// Null or empty input gives a new empty list.
		if (airportResponses == null || airportResponses.size() == 0)
		{
			return new ArrayList<LVOAirportGroup>();
		}

		// These airport objects are updated and sorted in place, and the caller sees those
		// changes.
		List<LVOAirport> airports = airportResponses.get(0).getAirportList();

		// Only one list: grouping data comes from the airports themselves
		if (airportResponses.size() == 1)
		{
			// With one list, region becomes the city and continent the country name or code.
			// Groups are later ordered by this continent value, so they end up sorted by country
			// name.
			for (LVOAirport airport : airports)
			{
				airport.setRegion(airport.getCityName());
				airport.setContinent(airport.getCountryNameOrCode());
				airport.setSubregion(airport.getAirportShortName());
			}
		}
		else
		{

			// binarySearch below needs companyAirports sorted by this same comparator, which is
			// why the sort at 185 comes first.
			final Comparator<LVOAirport> airportComparator = (ap1, ap2) -> ap1.getAirportCode().compareTo(ap2.getAirportCode());

			// The second list supplies grouping data, matched by airport code
			List<LVOAirport> companyAirports = airportResponses.get(1).getAirportList();

			Collections.sort(companyAirports, airportComparator);

			for (LVOAirport airport : airports)
			{
				// A negative index means no airport in the second list shares this code. With
				// duplicate codes, any one of them may be returned.
				int index = Collections.binarySearch(companyAirports, airport, airportComparator);
				if (index >= 0)
				{
					LVOAirport ap = companyAirports.get(index);
					// The region here comes from the second list's region, whereas groupPackages
					// takes the city name instead.
					airport.setRegion(ap.getRegion());
					airport.setContinent(ap.getCountryNameOrCode());
					airport.setSubregion(ap.getAirportShortName());
				}
				else
				{
					// Without a match, region keeps its own value while continent and subregion
					// are rebuilt from the airport's own fields.
					airport.setRegion(airport.getRegion());
					airport.setContinent(airport.getCountryNameOrCode());
					airport.setSubregion(airport.getAirportShortName());
				}
			}
		}

		// Sorting uses LVOAirport's natural order, so each country bucket receives its airports in
		// that order.
		Collections.sort(airports);

		List<LVOAirportGroup> groupedAirports = new ArrayList<>();

		// HashMap iteration order is undefined, so the groups are sorted explicitly at 237.
		Map<String, LVOAirportGroup> map = new HashMap<>();

		for (LVOAirport airport : airports)
		{
			// The first airport seen for a country fixes that group's region (country code),
			// subregion and continent.
			if (map.get(airport.getCountryCode()) == null)
			{
				LVOAirportGroup group = new LVOAirportGroup();
				group.setRegion(airport.getCountryCode());
				group.setSubregion(airport.getCountryNameOrCode());
				group.setContinent(airport.getContinent());

				ArrayList<LVOAirport> airportList = new ArrayList<>();
				airportList.add(airport);
				group.setAirportList(airportList);
				map.put(airport.getCountryCode(), group);
			}
			else
			{
				LVOAirportGroup group = map.get(airport.getCountryCode());
				group.getAirportList().add(airport);
				map.put(airport.getCountryCode(), group);
			}

		}

		groupedAirports.addAll(map.values());

		// Each group's continent holds a country name or code, so groups sort by that text. String
		// compareTo is case-sensitive: "Australia" comes before "Japan", and any uppercase letter
		// sorts before lowercase.
		Collections.sort(groupedAirports, (group1, group2) -> group1.getContinent().compareTo(group2.getContinent()));

		return groupedAirports;
	}

	/**
	 * group packages by milesRequired
	 * 
	 * @param destinationResponses
	 *            raw package lists
	 * @return grouped package list
	 */
	public static List<LVOPackageGroup> groupPackages(final List<DestinationResponse> destinationResponses)
	{
		// verify data not null or empty
		if (destinationResponses == null || destinationResponses.size() == 0)
		{
			return new ArrayList<LVOPackageGroup>();
		}

		// remove invalid packages
		for (DestinationResponse response : destinationResponses)
		{
			List<LVOPackage> packages = response.getDestinations();
			// Walking backwards lets remove(i) run without shifting entries not yet visited. With
			// three packages, removing index 2 and then index 1 leaves index 0 untouched.
			int i = packages.size() - 1;
			while (i >= 0)
			{
				LVOPackage pkg = packages.get(i);

				final LVOAirport airport = packages.get(i).getDestinationAirport();

				// Both values are cast to int before comparing. Removal applies to every response,
				// including the second list used for lookup.
				if (airport.getCityName() == null || airport.getCountryNameOrCode() == null || airport.getAirportShortName() == null || (int) pkg.getMilesRequired() != (int) pkg.getPackageValue())
				{
					packages.remove(i);
				}

				i--;
			}
		}

		// Only the first response's packages are grouped and returned.
		List<LVOPackage> packages = destinationResponses.get(0).getDestinations();

		// Only one list: grouping data comes from the packages themselves
		if (destinationResponses.size() == 1)
		{
			for (LVOPackage pkg : packages)
			{
				final LVOAirport airport = pkg.getDestinationAirport();
				airport.setRegion(airport.getCityName());
				airport.setContinent(airport.getCountryNameOrCode());
				airport.setSubregion(airport.getAirportShortName());
			}
		}
		else
		{
			// binarySearch at 310 relies on companyPackages being sorted with this comparator
			// first.
			final Comparator<LVOPackage> packageComparator = new Comparator<LVOPackage>()
			{
				@Override
				public int compare(LVOPackage pkg1, LVOPackage pkg2)
				{
					return pkg1.getDestinationAirport().getAirportCode().compareTo(pkg2.getDestinationAirport().getAirportCode());
				}
			};

			final List<LVOPackage> companyPackages = destinationResponses.get(1).getDestinations();

			// sort company package list
			Collections.sort(companyPackages, packageComparator);

			// find grouping data
			for (LVOPackage pkg : packages)
			{
				LVOAirport airport = pkg.getDestinationAirport();
				int index = Collections.binarySearch(companyPackages, pkg, packageComparator);
				if (index >= 0)
				{
					LVOAirport ap = companyPackages.get(index).getDestinationAirport();
					// Region comes from the matched package's destination city.
					airport.setRegion(ap.getCityName());
					airport.setContinent(ap.getCountryNameOrCode());
					airport.setSubregion(ap.getAirportShortName());
				}
				else
				{
					airport.setRegion(airport.getCityName());
					airport.setContinent(airport.getCountryNameOrCode());
					airport.setSubregion(airport.getAirportShortName());
				}
			}
		}

		// sort packages, then group them by miles required
		Collections.sort(packages);

		List<LVOPackageGroup> pkgGroups = new ArrayList<LVOPackageGroup>();

		for (LVOPackage pkg : packages)
		{
			// A new group opens only when miles required differ from the last group's base value.
			// This relies on the sort placing equal values together: miles 100, 100, 200 yield
			// groups 100 (two packages) and 200 (one).
			if (pkgGroups.size() == 0 || pkgGroups.get(pkgGroups.size() - 1).getBaseValue() != pkg.getMilesRequired())
			{
				LVOPackageGroup pkgGroup = new LVOPackageGroup();
				pkgGroup.setBaseValue(pkg.getMilesRequired());
				pkgGroups.add(pkgGroup);
			}
			pkgGroups.get(pkgGroups.size() - 1).getPackageList().add(pkg);
		}

		return pkgGroups;
	}
}
