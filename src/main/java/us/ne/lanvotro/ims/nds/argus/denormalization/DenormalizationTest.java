package us.ne.lanvotro.ims.nds.argus.denormalization;

import java.io.FileInputStream;

import us.ne.lanvotro.ims.nds.argus.api.Resources;
import us.ne.lanvotro.ims.nds.argus.model.ArgusType;
import us.ne.lanvotro.ims.nds.argus.model.UserApplication;

public class DenormalizationTest
{
	public DenormalizationTest()
	{
	}

	/**
	 * Denormalizes a roles XML file, the argument or else a fixed path, and prints the result. available() is
	 * taken as the whole file size, one read fills the buffer, and bytes are decoded with the
	 * platform default charset.
	 */
	public static void main(String[] args)
	throws Throwable
	{
		FileInputStream fis = new FileInputStream(args.length > 0 ? args[0] : "d:/wsad workspaces/argus/web content/normalizedroles.xml");
		byte buf[] = new byte[fis.available()];
		fis.read(buf);
		String denormalizedRolesXML = new String(buf);
	
		UserApplication userApp=new UserApplication(null, denormalizedRolesXML, null, false);
		ArgusType.RolesType denormalizedRoles=Denormalizer.denormalize(userApp.getUserApplicationRoles());
		userApp.setUserApplicationRoles(denormalizedRoles);
		
		Resources.print(userApp.getUserApplicationRolesXML());
		
	}
}
