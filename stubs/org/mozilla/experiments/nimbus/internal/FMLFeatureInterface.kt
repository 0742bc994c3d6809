// Stand-in for the experiments SDK's marker of a generated feature class.
package org.mozilla.experiments.nimbus.internal

interface FMLFeatureInterface
